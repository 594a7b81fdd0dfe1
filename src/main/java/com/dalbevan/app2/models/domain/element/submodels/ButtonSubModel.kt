package com.dalbevan.app2.models.domain.element.submodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

// Plain class (no data-class equality); enabled and selected are held in Compose state.
class ButtonSubModel(
    val title: String = "",
    val selectedTitle: String = "",
    val styleType: String = "",
    val action: ActionSubModel = ActionSubModel(),
    val image: ImageSubModel = ImageSubModel(),
    val selectedImage: ImageSubModel = ImageSubModel(),
    val disabledImage: ImageSubModel = ImageSubModel(),
    enabled: Boolean = true,
    selected: Boolean = false,
) {
    /**
     * Assigning enabled makes composables that read it recompose.
     */
    var enabled by mutableStateOf(enabled)
    /**
     * Assigning selected (a check box or option button chosen) makes composables that read it
     * recompose.
     */
    var selected by mutableStateOf(selected)
}
