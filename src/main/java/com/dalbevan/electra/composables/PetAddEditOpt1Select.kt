/*
 * Binds opt1Name, so a no-argument invoke reports that option to optSelect.
 */
package com.dalbevan.electra.composables

class PetAddEditOpt1Select(
    private val opt1Name: String,
    private val optSelect: (optionName: String) -> Unit
) : () -> Unit {

    override fun invoke() {
        optSelect(opt1Name)
    }

}
