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
     * Compose state backs the flag, so a switch that is flipped recomposes what reads it.
     */
    private val _isSelected = mutableStateOf(value = isSelected)
    var isSelected: Boolean
        get() = _isSelected.value
        set(newValue) {
            _isSelected.value = newValue
        }

}
