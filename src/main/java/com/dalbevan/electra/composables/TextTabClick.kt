/*
 * When invoked, calls the tab click callback with the index stored for this tab.
 */
package com.dalbevan.electra.composables

internal class TextTabClick(
    private val index: Int,
    private val tabOnClicked: ((Int) -> Unit)
) : () -> Unit {
    override fun invoke() {
        tabOnClicked(index)
    }
}
