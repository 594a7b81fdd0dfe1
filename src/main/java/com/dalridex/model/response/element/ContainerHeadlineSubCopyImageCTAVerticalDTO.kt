/*
 * Models the same container payload as ContainerHeadlineSubCopyCTADTO with an added image; again
 * the nested child Element is the only payload field without a default and must be passed.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

data class ContainerHeadlineSubCopyImageCTAVerticalDTO (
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
        val image: ImageSubModel = ImageSubModel(),
        val button: ButtonSubModel = ButtonSubModel(),
        val element: Element,
        override val keys: List<String> = listOf()
    ) : Data
}
