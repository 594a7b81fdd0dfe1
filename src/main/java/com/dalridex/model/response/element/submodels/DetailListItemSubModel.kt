/*
 * Describes one detail list row: title, detail text, image and button.
 */
package com.dalridex.model.response.element.submodels

data class DetailListItemSubModel(
    val title: String = "",
    val detail: String = "",
    val image: ImageSubModel = ImageSubModel(),
    val button: ButtonSubModel = ButtonSubModel()
)
