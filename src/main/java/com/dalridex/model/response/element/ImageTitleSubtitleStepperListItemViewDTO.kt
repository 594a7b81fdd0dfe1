/*
 * Holds a list-item response element whose payload has an id, title, subtitle, code value, image,
 * stepper and keys.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.StepperSubModel

/**
 * Unlike type and every payload field, data has no default, so each caller must pass one.
 */
data class ImageTitleSubtitleStepperListItemViewDTO(
    override val type: String = "",
    override val data: ThisElementData
) : Element {

    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val subtitle: String = "",
        val codeValue: String = "",
        val image: ImageSubModel = ImageSubModel(),
        val stepper: StepperSubModel = StepperSubModel(),
        override val keys: List<String> = listOf()
    ) : Data
}
