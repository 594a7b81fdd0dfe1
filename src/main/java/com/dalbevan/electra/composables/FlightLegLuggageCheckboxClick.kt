/*
 * Adapts a click handler with no arguments to a Boolean checkbox callback and drops the checked
 * value.
 */
package com.dalbevan.electra.composables

class FlightLegLuggageCheckboxClick(
    private val sameLuggageCheckboxOnClick: () -> Unit,
): Function1<Boolean, Unit> {

    override fun invoke(isChecked: Boolean) = sameLuggageCheckboxOnClick()
}
