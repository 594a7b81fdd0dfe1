package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.ImageDataClass
import com.dalbevan.electra.composables.InputFieldType

/**
 * The Domain model for modal bottom sheet input fields
 *
 * @param valueText the text value of the input field
 * @param onTextValueChange a lambda for the action called when the text value changes
 * @param labelText the text for the input field's label
 * @param optionalPlaceholderText optional placeholder text for the input field
 * @param optionalLeadingIconButton an optional button (no text) to show before the input field
 * @param optionalLeadingText an optional block of text to show before the input field
 * @param optionalTrailingIconImage an optional image to show after the input field
 * @param isInError is the field in an error state?
 * @param optionalErrorText optional error text to show when the field is in an error state
 * @param optionalHelperText optional helper text to aid the user in completing the field
 * @param isEnabled is the field available for interaction?
 * @param inputFieldType the Type of field from the enum
 * @param ctaText the text for the call to action button
 * @param ctaAction the action called from the call to action button
 * @param onFocusLost action from losing focus from textfield
 */
data class InputFieldDomainModel(
    val valueText: MutableState<String> = mutableStateOf(""),
    var onTextValueChange: (String) -> Unit = {},
    val labelText: MutableState<String> = mutableStateOf(""), //e.g. "Email address"
    val optionalPlaceholderText: MutableState<String> = mutableStateOf(""),
    val optionalLeadingIconButton: ButtonViewModel = ButtonViewModel(),
    val optionalLeadingText: MutableState<String> = mutableStateOf(""), //e.g. '+'
    val optionalTrailingIconImage: ImageDataClass = ImageDataClass(),
    val isInError: MutableState<Boolean> = mutableStateOf(false),
    val optionalErrorText: MutableState<String> = mutableStateOf(""), //e.g. "Invalid email address" or"First Name is required"
    val optionalHelperText: MutableState<String> = mutableStateOf(""),
    val isEnabled: MutableState<Boolean> = mutableStateOf(true),
    val inputFieldType: InputFieldType = InputFieldType.FIRSTNAME,
    val ctaText: MutableState<String> = mutableStateOf(""),
    val ctaAction: (() -> Unit) ?= null,
    val onFocusLost: () -> Unit = { },
)
