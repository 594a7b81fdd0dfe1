/*
 * Describes a greeting element as a type string plus nested data implementing Element and Data,
 * with every field defaulted.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel

data class TextGroupContextualGreetingMessageDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {

    /**
     * Holds separate morning, afternoon and evening texts that all default to empty; nothing here
     * picks one by time of day.
     */
    data class ThisElementData(
        val id: String = "",
        val morning: String = "",
        val afternoon: String = "",
        val evening: String = "",
        val copy: String = "",
        val button: ButtonSubModel = ButtonSubModel(),
        override val keys: List<String> = listOf()
    ) : Data
}
