/*
 * Pairs an Element type tag with a large free-text field's copy, placeholder, keys and character
 * limit; every field is required.
 */
package com.dalbevan.app2.models.domain.element

data class FormFieldFreeTypeLarge(
    override val type: String,
    val data: ThisElementData,
): Element {
    data class ThisElementData(
        val id: String,
        val fieldCopy: String,
        val placeholder: String,
        val keys: List<String>,
        val maxCharactersAllowed: Int,
    )
}
