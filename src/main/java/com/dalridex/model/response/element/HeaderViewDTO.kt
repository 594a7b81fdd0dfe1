/*
 * Describes a header element with title text, optional side buttons and an optional nested element
 * of any type.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel

/**
 * Unlike the image elements, data has no default, so every caller must supply it.
 */
data class HeaderViewDTO(
    override val type: String = "",
    override val data: ThisElementData
) : Element {
    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val subtitle: String? = "",
        val styleType: String? = "",
        val leftButton: ButtonSubModel? = null,
        val rightButton: ButtonSubModel? = null,
        val embeddedView: Element? = null,
        override val keys: List<String> = listOf()
    ) : Data
}
