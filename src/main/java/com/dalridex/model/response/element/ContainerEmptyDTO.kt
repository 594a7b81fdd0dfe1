/*
 * Describes a container element that holds one nested child Element and top and bottom spacer
 * values, with no content of its own.
 */
package com.dalridex.model.response.element

data class ContainerEmptyDTO(
    override val type: String = "",
    override val data: ThisElementData
) : Element {
    data class ThisElementData(
        val id: String = "",
        val element: Element,
        val spacerTypeTop: String = "",
        val spacerTypeBottom: String = "",
        val canContainDismissable: Boolean = false,
        override val keys: List<String> = emptyList()
    ) : Data
}
