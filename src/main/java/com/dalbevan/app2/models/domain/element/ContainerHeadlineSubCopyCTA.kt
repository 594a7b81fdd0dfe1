/*
 * Domain element pairing a headline, copy text and optional button with one required child
 * element, plus spacer types, a dismissable flag and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel

data class ContainerHeadlineSubCopyCTA(
    override val type: String,
    val data: ThisElementData?
) : Element {
    data class ThisElementData(
        val id: String,
        val spacerTypeTop: String,
        val spacerTypeBottom: String,
        val canContainDismissable: Boolean,
        val headline: String,
        val copy: String,
        val button: ButtonSubModel?,
        val element: Element,
        val keys: List<String>,
    )
}
