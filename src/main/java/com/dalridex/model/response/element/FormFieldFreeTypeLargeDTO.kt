/*
 * Models a form element as a type string plus nested data holding an id, field copy, placeholder,
 * keys and a character limit.
 */
package com.dalridex.model.response.element

data class FormFieldFreeTypeLargeDTO(
    override val type: String = "",
    override val data: FormFieldFreeTypeLargeDTO.ThisElementData = FormFieldFreeTypeLargeDTO.ThisElementData(),
) : Element {
    /**
     * Every property has a default, so an instance can be built with no arguments, which leaves
     * the character limit at zero.
     */
    data class ThisElementData(
        val id: String = "",
        val fieldCopy: String = "",
        val placeholder: String = "",
        override val keys: List<String> = listOf(),
        val maxCharactersAllowed: Int = 0,
    ) : Data
}
