/*
 * Models a list item element that pairs text fields with an image and a stepper.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.StepperSubModel

data class ImageTitleSubtitleStepperListItemView(
    override val type : String,
    val data : ThisElementData
) : Element {
    /**
     * Every field has a default, so ThisElementData() yields empty strings and keys plus
     * ImageSubModel() and StepperSubModel(); named arguments can set any subset.
     */
    data class ThisElementData (
        val id : String                      = "",
        val title : String                   = "",
        val subtitle : String                = "",
        val codeValue : String               = "",
        val image    : ImageSubModel         = ImageSubModel(),
        val stepper  : StepperSubModel       = StepperSubModel(),
        val keys : List<String>              = listOf()
    )
}
