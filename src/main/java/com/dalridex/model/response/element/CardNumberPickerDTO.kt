/*
 * Models a card element whose nested data holds an id, a headline, two ButtonSubModel fields and a
 * StepperSubModel picker. Every property has a default, so it can be built with no arguments.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.StepperSubModel

data class CardNumberPickerDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData(),
) : Element {
    data class ThisElementData(
        val id: String = "",
        val headline: String = "",
        val dismissable: ButtonSubModel = ButtonSubModel(),
        val numberPicker: StepperSubModel = StepperSubModel(),
        val button: ButtonSubModel = ButtonSubModel(),
        override val keys: List<String> = emptyList(),
    ) : Data
}
