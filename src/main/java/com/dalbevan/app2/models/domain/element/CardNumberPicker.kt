/*
 * Models a number-picker card as an Element, pairing its type string with a nested ThisElementData
 * that bundles a headline, a stepper, a dismiss button and an action button.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.StepperSubModel

data class CardNumberPicker(
    override val type: String,
    val data: ThisElementData
) : Element {


    data class ThisElementData(
        val id: String,
        val headline: String,
        val dismissable: ButtonSubModel,
        val numberPicker: StepperSubModel,
        val button: ButtonSubModel,
        val keys: List<String>
    )

}
