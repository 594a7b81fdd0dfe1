/*
 * Holds the sign-in screen's fields as Compose mutableStateOf properties, so composables that read
 * them recompose when the view model changes them.
 */
package com.dalbevan.app2.screens.loggedout.signin

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.dalbevan.app2.screens.loggedout.ModalError

class SignInViewState {
    var email: String by mutableStateOf("")
    var emailError: String by mutableStateOf("")
    var password: String by mutableStateOf("")
    var passwordError: String by mutableStateOf("")
    var validInput: Boolean by mutableStateOf(false)
    var loadingSignInRequest: Boolean by mutableStateOf(false)
    var showModalError: Boolean by mutableStateOf(false)
    /**
     * Stays null until the first failed sign-in, and is kept after dismissal because only
     * showModalError is cleared.
     */
    var modalError: ModalError? by mutableStateOf(null)
}
