/*
 * When invoked, hands the option name captured at construction to the select callback.
 */
package com.dalbevan.electra.composables

internal class PetAddEditOpt3Select(
    private val opt3Name: String,
    private val optSelect: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        optSelect(opt3Name)
    }
}
