/*
 * Pairs a title with an image for an icon list entry.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class IconListItemSubModel(
    val title: String,
    val image: ImageSubModel,
)
