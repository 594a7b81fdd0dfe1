/*
 * Binds opt2Name, so a no-argument invoke reports that option to optSelect.
 */
package com.dalbevan.electra.composables

class PetAddEditOpt2Select(
    private val opt2Name: String,
    private val optSelect: (optionName: String) -> Unit
) : () -> Unit {

    override fun invoke() {
        optSelect(opt2Name)
    }

}
