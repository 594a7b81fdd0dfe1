/*
 * Function object that reports its stored item's id to the selection callback when invoked.
 */
package com.dalbevan.electra.composables

class MoleculeCardThreeOptionPickerRadioSelect(
    private val radioButtonSelected: (String) -> Unit,
    private val radioButton: SelectableItem
) : () -> Unit {
    override fun invoke() {
        radioButtonSelected.invoke(radioButton.id)
    }
}
