package com.dalridex.model.response.element.submodels

/**
 * Nested action and image fields default to new instances and are non-nullable, so they are never
 * null.
 */
data class ButtonSubModel(
    val title: String = "",
    val selectedTitle: String = "",
    val styleType: String = "",
    val action: ActionSubModel = ActionSubModel(),
    val image: ImageSubModel = ImageSubModel(),
    val selectedImage: ImageSubModel = ImageSubModel(),
    val disabledImage: ImageSubModel = ImageSubModel(),
    val isPreselected: Boolean = false,
)
