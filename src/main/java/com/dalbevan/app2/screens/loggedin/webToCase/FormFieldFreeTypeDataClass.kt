/*
 * Describes a free-text form field; fieldCopy is Compose state, so edits recompose its readers.
 */
package com.dalbevan.app2.screens.loggedin.webToCase

import androidx.compose.runtime.MutableState

data class FormFieldFreeTypeDataClass(
    var id: String,
    var isLargeInputField: Boolean,
    var type: String,
    var fieldCopy: MutableState<String>,
    var key: String,
    var isEditable: Boolean
)
