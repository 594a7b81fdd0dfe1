package com.dalbevan.app2.models.domain.element.submodels

/***
 * Model for the TitleIconCopy element type
 *
 * @param [title] is the associated title for the row
 * @param [copy] is the associated detail for the row
 * @param [image] is the image object for display
 */
data class TitleIconCopySubModel(
    val type: String,
    val title: String,
    val copy: String,
    val image: ImageSubModel
)
