/*
 * Wraps a supplied callback so that it can be passed as a plain function object.
 */
package com.dalbevan.electra.composables

internal class MoleculeCardEventsCtaClick(
    private val buttonClicked: () -> Unit,
) : () -> Unit {

    override fun invoke() = buttonClicked()
}
