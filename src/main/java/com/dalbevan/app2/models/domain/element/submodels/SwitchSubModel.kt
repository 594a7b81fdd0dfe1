package com.dalbevan.app2.models.domain.element.submodels

import androidx.compose.runtime.mutableStateOf

/***
 * Model for the Switch element type
 *
 * @param [isSelected] is whether the switch is on or off by default
 */
class SwitchSubModel(
    isSelected: Boolean = false
) {

    /**
     * Compose state backs the flag, but nothing in this class changes it after construction.
     */
    private val _isSelected = mutableStateOf(value = isSelected)
    val isSelected: Boolean
        get() = _isSelected.value

}
