/*
 * Pairs a headline string with a stepper model; both default to empty values.
 */
package com.dalridex.model.response.element.submodels

data class HeadlineNumberpickerSubModel(
    val headline: String = "",
    val numberPicker: StepperSubModel = StepperSubModel()
)
