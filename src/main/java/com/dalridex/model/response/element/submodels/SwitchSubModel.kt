/*
 * Carries a switch's enabled and selected flags, both false by default.
 */
package com.dalridex.model.response.element.submodels

data class SwitchSubModel(
    val isEnabled: Boolean = false,
    val isSelected: Boolean = false
)
