/*
 * Pairs a dropdown form field's id and key with two Compose-observable text states.
 */
package com.dalbevan.app2.screens.loggedin.webToCase

import androidx.compose.runtime.MutableState

data class DropDownFormFieldTextValues(
    var id: String,
    var key: String,
    var firstTextValue: MutableState<String>,
    var secondTextValue: MutableState<String>
)
