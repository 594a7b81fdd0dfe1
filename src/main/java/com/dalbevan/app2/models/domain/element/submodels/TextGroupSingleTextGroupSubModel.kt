package com.dalbevan.app2.models.domain.element.submodels

/***
 * Model for the single TextGroup element type
 *
 * @param [title] is the associated title for the row
 * @param [styleType] is the associated style that should be applied to the text
 * @param [alignmentState] is the associated alignment state that should be applied to the text
 * @param [textAttributes] holds information around inline text links & styles
 */
data class TextGroupSingleTextGroupSubModel(
    val title: String = "",
    val styleType: String = "",
    val alignmentState: String = "",
    val textAttributes: TextAttributesSubModel = TextAttributesSubModel()
)
