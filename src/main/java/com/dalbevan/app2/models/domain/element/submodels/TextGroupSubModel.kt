package com.dalbevan.app2.models.domain.element.submodels

/***
 * Model for the TextGroup element type
 *
 * @param [title] is the associated title for the row
 * @param [styleType] is the associated style that should be applied to the text
 * @param [alignmentState] is the associated alignment state that should be applied to the text
 */
data class TextGroupSubModel(
    val title: String,
    val styleType: String,
    val alignmentState: String
)
