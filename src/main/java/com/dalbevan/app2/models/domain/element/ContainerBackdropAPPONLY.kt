/*
 * Domain element wrapping one child element with a headline, subtitle, optional button and top and
 * bottom spacer types.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel

data class ContainerBackdropAPPONLY(
    override val type: String,
    val data: ThisElementData?
) : Element {
    data class ThisElementData(
        val id: String,
        val spacerTypeTop: String,
        val spacerTypeBottom: String,
        val headline: String,
        val subtitle: String,
        val button: ButtonSubModel?,
        val element: Element,
        val keys: List<String>,
    )
}
