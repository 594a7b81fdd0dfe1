/*
 * Pairs a title string with an image model; both default to empty values.
 */
package com.dalridex.model.response.element.submodels

data class IconListItemSubModel(
    val title: String = "",
    val image: ImageSubModel = ImageSubModel()
)
