/*
 * Describes a stepper control: integer bounds, a starting value, detail text, an image and its
 * increment and decrement buttons.
 */
package com.dalridex.model.response.element.submodels

data class StepperSubModel(
    val minValue: Int = 0,
    val maxValue: Int = 0,
    val defaultValue: Int = 0,
    val detail: String = "",
    val image: ImageSubModel = ImageSubModel(),
    val incrementButton: ButtonSubModel = ButtonSubModel(),
    val decrementButton: ButtonSubModel = ButtonSubModel()
)
