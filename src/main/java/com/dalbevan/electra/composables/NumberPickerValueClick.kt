/*
 * Sends the picker's current value as decimal text, e.g. 7 as "7", to the click callback.
 */
package com.dalbevan.electra.composables

internal class NumberPickerValueClick(
    val currentNumberValue: Int,
    val buttonClicked: (String) -> Unit
): () -> Unit {
    override fun invoke() = buttonClicked(currentNumberValue.toString())
}
