/*
 * Holds Compose snapshot state for the web-to-case form: the loaded fields, the dropdowns with
 * their chosen text and the required keys, which WebToCaseViewModel reads, plus the button,
 * success and snackbar values it writes back.
 */
package com.dalbevan.app2.screens.loggedin.webToCase

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalbevan.electra.composables.DropdownFormField

class WebToCaseViewState {

    //Initial data
    val listOfFormFields = mutableStateListOf<FormFieldFreeTypeDataClass>()
    val listOfDropdownFormFields = mutableStateListOf<DropdownFormField>()
    val listOfTextValuesForDropdowns = mutableStateListOf<DropDownFormFieldTextValues>()
    val buttonRequiredKeys = mutableStateListOf<String>()

    //UI states
    var buttonStickyFooterIsEnabled by mutableStateOf(false)
    var submitWasSuccessful by mutableStateOf(false)

    var snackBarMessage by mutableStateOf("")

}
