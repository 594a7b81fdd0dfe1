/*
 * Function object whose invoke simply calls the wrapped no-argument callback once.
 */
package com.dalbevan.electra.composables

class MoleculeCardThreeOptionPickerCtaClick(
    private val cardCTAClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        cardCTAClicked()
    }
}
