package com.dalbevan.app2.models.domain.element.submodels

import androidx.compose.runtime.mutableStateOf

/***
 * Model for the Stepper element type
 *
 * @property [minValue] is the minimum value able to be selected
 * @property [maxValue] is the maximum value able to be selected
 * @property [detail] is copy displayed to the end user
 * @property [defaultValue] is a default value to automatically select for the end user
 */
class StepperSubModel(
    val minValue: Int = 0,
    val maxValue: Int = 0,
    defaultValue: Int = 0,
    val detail: String = "",
    val image: ImageSubModel = ImageSubModel(),
    val incrementButton: ButtonSubModel = ButtonSubModel(),
    val decrementButton: ButtonSubModel = ButtonSubModel()
) {

    /**
     * Held in Compose state so composables that read defaultValue recompose whenever the setter
     * changes it.
     */
    private val _defaultValue = mutableStateOf(value = defaultValue)
    var defaultValue: Int
        get() = _defaultValue.value
        set(newValue) {
            // Stored as given; values outside minValue..maxValue are not clamped here.
            _defaultValue.value = newValue
        }
}
