/*
 * Defines an immutable Element whose optional data holds a headline, copy, an optional image and
 * button, spacer types, keys and exactly one nested child Element.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class ContainerHeadlineSubCopyImageCTAVertical(
    override val type: String,
    val data: ThisElementData?
) : Element{
    /**
     * Wraps a single child Element rather than a list; when data is null, only the type string
     * remains.
     */
    data class ThisElementData(
        val id: String,
        val spacerTypeTop: String,
        val spacerTypeBottom: String,
        val canContainDismissable: Boolean,
        val headline: String,
        val copy: String,
        val image: ImageSubModel?,
        val button: ButtonSubModel?,
        val element: Element,
        val keys: List<String>
    )
}
