package com.dalbevan.electra.composables

/**
 * A row of an icon followed by its text.
 */
data class IconAndTextDataClass(
    val icon: ImageDataClass = ImageDataClass(),
    val text: String = "",
)
