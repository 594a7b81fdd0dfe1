/*
 * Describes an element that wraps one nested child Element with a headline, subtitle, button and
 * top and bottom spacer values.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel

data class ContainerBackdropAPPONLYDTO(
    override val type: String = "",
    override val data: ThisElementData
) : Element {
    data class ThisElementData(
        val id: String = "",
        val spacerTypeTop: String = "",
        val spacerTypeBottom: String = "",
        val headline: String = "",
        val subtitle: String = "",
        val button: ButtonSubModel = ButtonSubModel(),
        val element: Element,
        override val keys: List<String> = emptyList()
    ) : Data
}
