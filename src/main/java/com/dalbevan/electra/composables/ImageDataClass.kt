package com.dalbevan.electra.composables

/**
 * An image given by URL, with the backend's tint colour key; empty strings mean no image and no tint.
 */
data class ImageDataClass(
    val imageUrl: String = "",
    val tintColor: String = "",
)
