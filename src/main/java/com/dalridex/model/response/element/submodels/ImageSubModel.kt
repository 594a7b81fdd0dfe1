/*
 * Holds an image URL and tint colour as strings, both defaulting to empty.
 */
package com.dalridex.model.response.element.submodels

data class ImageSubModel(
        val url: String = "",
        val tintColor: String = ""
)
