/*
 * Holds a text field's copy, placeholder, editability, character limits and text attributes.
 */
package com.dalridex.model.response.element.submodels

import androidx.annotation.Keep

/**
 * Both character limits default to 0, and nothing here checks one against the other.
 */
@Keep
data class TextViewSubModel (
    val copy: String = "",
    val placeholder: String = "",
    val isEditable: Boolean = false,
    val minCharactersRequired: Int = 0,
    val maxCharacterRequired: Int = 0,
    val textAttributes : TextAttributesSubModel = TextAttributesSubModel()
)
