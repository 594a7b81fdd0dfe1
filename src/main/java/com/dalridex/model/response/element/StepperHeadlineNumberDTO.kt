/*
 * Response element that pairs a headline with a number stepper, nested under the shared Element
 * and Data contracts.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.StepperSubModel

data class StepperHeadlineNumberDTO(
        override val type: String = "",
        override val data: ThisElementData = ThisElementData()
) : Element {

    data class ThisElementData(
            val headline: String = "",
            val numberPicker: StepperSubModel = StepperSubModel(),
            override val keys: List<String> = listOf()
    ) : Data
}
