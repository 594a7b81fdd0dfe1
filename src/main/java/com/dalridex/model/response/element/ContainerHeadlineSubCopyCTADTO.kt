/*
 * Models a container element: a type string plus a payload with spacers, headline, copy, a button
 * and one nested child Element.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel

data class ContainerHeadlineSubCopyCTADTO(
    override val type: String = "",
    override val data: ThisElementData
) : Element {

    data class ThisElementData(
        val id: String = "",
        val spacerTypeTop: String = "",
        val spacerTypeBottom: String = "",
        val canContainDismissable: Boolean = false,
        val headline: String = "",
        val copy: String = "",
        val button: ButtonSubModel = ButtonSubModel(),
        val element: Element,
        override val keys: List<String> = listOf()
    ) : Data
}
