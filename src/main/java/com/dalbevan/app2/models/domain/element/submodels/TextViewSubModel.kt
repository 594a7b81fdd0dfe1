package com.dalbevan.app2.models.domain.element.submodels

/***
 * Model for the TextView element type
 *
 * @param [copy] is the initial text to display
 * @param [placeholder] is the initial placeholder text to display to the end user
 * @param [isEditable] is used to determine if the end user can type or not
 * @param [minCharactersRequired] is the minimum character count the end user must have before submission
 * @param [maxCharacterRequired] is the max character count the end user is able to submit
 * @param [textAttributes] holds information around inline text links & styles
 */
data class TextViewSubModel(
    val copy: String = "",
    val placeholder: String = "",
    val isEditable: Boolean = false,
    val minCharactersRequired: Int = 0,
    val maxCharacterRequired: Int = 0,
    val textAttributes: TextAttributesSubModel = TextAttributesSubModel()
)
