/*
 * Forwards each new text value of a large input field to the stored callback unchanged.
 */
package com.dalbevan.electra.composables

internal class WULargeInputFieldValueChange(
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {

    override operator fun invoke(value: String) = onValueChange(value)
}
