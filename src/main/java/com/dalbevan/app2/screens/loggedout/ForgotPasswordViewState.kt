/*
 * Holds the forgot-password screen's email, validation, loading and modal-error values as Compose
 * state, so every change made by the ViewModel recomposes its readers.
 */
package com.dalbevan.app2.screens.loggedout

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ForgotPasswordViewState {
    var email by mutableStateOf("")
    var emailError by mutableStateOf("")
    var validInput by mutableStateOf(false)
    var loadingForgotPasswordRequest by mutableStateOf(false)
    var showModalError by mutableStateOf(false)
    var modalError by mutableStateOf<ModalError?>(null	)
}
