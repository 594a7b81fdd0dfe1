/*
 * Function object that passes the stored item's id to the selection callback on each invoke.
 */
package com.dalbevan.electra.composables

class MoleculeCardThreeOptionPickerRadioSelectInner(
    private val radioButtonSelected: (String) -> Unit,
    private val radioButton: SelectableItem
) : () -> Unit {
    override fun invoke() {
        radioButtonSelected(radioButton.id)
    }
}
