/*
 * Describes one input field's settings as a data class that implements Data; every property has a
 * default, so it can be built with no arguments.
 */
package com.dalridex.model.response.element.submodels

import com.dalridex.model.response.element.Data

/**
 * Nested action and button properties default to new default instances, and validations and keys
 * default to empty lists; keys overrides the Data member.
 */
data class InputFieldSubModel(
    val id: String = "",
    val type: String = "",
    val styleType: String = "",
    val isRequired: Boolean = false,
    val title: String = "",
    val fieldCopy: String = "",
    val placeholder: String = "",
    val leadingHelperCopy: String = "",
    val trailingHelperCopy: String = "",
    val trailingHelperAction: ActionSubModel = ActionSubModel(),
    val leadingCTA: ButtonSubModel = ButtonSubModel(),
    val trailingCTA: ButtonSubModel = ButtonSubModel(),
    val maxCharactersAllowed: Int = 0,
    val minCharactersRequired: Int = 0,
    val validations: List<ValidationSubModel> = emptyList(),
    override val keys: List<String> = emptyList()
) : Data
