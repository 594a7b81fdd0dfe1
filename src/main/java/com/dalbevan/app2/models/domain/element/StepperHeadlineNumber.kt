/*
 * Immutable Element value whose nested payload holds a headline, a single stepper sub-model and a
 * list of keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.StepperSubModel

data class StepperHeadlineNumber(
    override val type: String,
    val data: ThisElementData
): Element {
    data class ThisElementData(
        val headline: String,
        val numberPicker: StepperSubModel,
        val keys: List<String>
    )
}
