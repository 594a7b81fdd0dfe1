/*
 * Forwards each new input string unchanged to the stored text change callback.
 */
package com.dalbevan.electra.composables

internal class PostBookingRequestInputChange(
    val inputFieldTextValueOnChange: (String) -> Unit
): (String) -> Unit {
    override fun invoke(newString: String) = inputFieldTextValueOnChange(newString)
}
