/*
 * Holds an image URL and tint colour string, both defaulting to empty.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class ImageSubModel(
    val url: String = "",
    val tintColor: String = ""
)
