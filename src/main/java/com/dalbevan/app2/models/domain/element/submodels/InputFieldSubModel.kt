/*
 * Describes one input field: most settings are fixed when it is built, while label, text,
 * placeholder and error state live in Compose mutable state. Reads of that state during
 * composition are tracked, and writes cause recomposition. It is not a data class, so equality is
 * by identity.
 */
package com.dalbevan.app2.models.domain.element.submodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class InputFieldSubModel (

    val id: String = "",
    label: String = "",
    val type: String = "",
    styleType: String = "",
    val title: String = "",
    text: String = "",
    val fieldCopy: String = "",
    placeholder: String = "",
    val leadingHelperCopy: String = "",
    val trailingHelperCopy: String = "",
    val trailingHelperAction: ActionSubModel = ActionSubModel(),
    val leadingCTA: ButtonSubModel = ButtonSubModel(),
    val trailingCTA: ButtonSubModel = ButtonSubModel(),
    val validations: List<ValidationSubModel> = emptyList(),
    val keys: List<String> = emptyList()

) {
    /**
     * The constructor parameter only seeds this state; later changes must go through the property.
     */
    var label by mutableStateOf(label)

    var text by mutableStateOf(text)

    var placeholder by mutableStateOf(placeholder)

    /**
     * The error flag and message start as false and empty and are separate states, so callers must
     * set both together.
     */
    var isError by mutableStateOf(false)
    var errorMessage by mutableStateOf("")
}
