/*
 * Holds a post-booking request card's id and type, plus Compose state for submission, user
 * dismissal and typed input, so changes to these trigger recomposition.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class CardPostBookingRequestDataClass(
    var id: String = "",
    var requestType: String = "",
    var submitSuccessful: MutableState<Boolean> = mutableStateOf(false),
    var isDismissedByUser: MutableState<Boolean> = mutableStateOf(false),
    var inputFieldValue: MutableState<String> = mutableStateOf(""),
)
