/*
 * Holds a vertical spacer element. Its data parameter has no default, so every caller must pass
 * one, while every other field has a default.
 */
package com.dalridex.model.response.element

data class ContainerVerticalSpacerDTO(
    override val type: String = "",
    override val data: ThisElementData
) : Element {

    data class ThisElementData(
        val id: String = "",
        val spacerTypeTop: String = "",
        val spacerTypeBottom: String = "",

        val spacerType: String = "",
        override val keys: List<String> = listOf()
    ) : Data
}
