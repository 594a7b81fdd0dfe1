/*
 * Holds the sign-up flow's form fields, flags, errors and password-rule checklist as Compose
 * snapshot state, so any composable reading a field recomposes when that field is written. It has
 * no methods. Text fields start empty and boolean flags start false.
 */
package com.dalbevan.app2.screens.loggedout.signup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.dalbevan.app2.screens.loggedout.ModalError
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.dalbevan.electra.composables.RuleAndLabel

class SignUpState {


    /**
     * These states use structural equality, so assigning an equal value triggers no recomposition.
     */
    var stepText by mutableStateOf("")
    var stepTextMain by mutableStateOf("")
    var currentStep by mutableStateOf(0)
    /**
     * This fixed copy is held in a plain list rather than in state, so it never triggers
     * recomposition.
     */
    val terms: List<String> = listOf(
        "Flying Aerolux is the ultimate in convenience and saving time.",
        "Fly to thousands of destinations in comfort and calm.",
        "All aircraft have been Aerolux safety-vetted and verified.",
        "Aerolux has flexible memberships that fit your travel needs.",
        "Enjoy our personalized white-glove service on the ground too.",
        "Ready to book a flight? We're here to help at every step."
    )
    var buttonEnabled by mutableStateOf(false)
    var termsAccepted by mutableStateOf(false)
    var firstName by mutableStateOf("")
    var lastName by mutableStateOf("")
    var email by mutableStateOf("")
    var phone by mutableStateOf("")

    var smsCodeFieldError by mutableStateOf("")
    var serverProvidedSmsRequestId by mutableStateOf("")
    var smsCode by mutableStateOf("")

    var password1 by mutableStateOf("")
    var password2 by mutableStateOf("")
    var password2ErrorText by mutableStateOf("")
    var passwordsMatch by mutableStateOf(false)
    var loadingSignInRequest by mutableStateOf(false)

    /**
     * Each pattern is made only of lookaheads, so a match at the start means the password meets
     * one rule; for example "Abcdefg1" meets the first three rules and fails the special-character
     * one.
     */
    val regexes: List<Regex> = listOf(
        Regex(pattern = "^(?=.{8,})"),
        Regex(pattern = "^(?=[^a-z]*[a-z])(?=[^A-Z]*[A-Z])"),
        Regex(pattern = "^(?=\\D*\\d)"),
        Regex(pattern = "^(?=.*[^a-zA-Z0-9])")
    )

    /**
     * Entries line up with regexes by index, and because this is a snapshot list, replacing an
     * entry recomposes whatever reads it.
     */
    val listOfRules = mutableStateListOf(
        RuleAndLabel("Use 8 or more characters ", false),
        RuleAndLabel("Use both upper and lower case letters", false),
        RuleAndLabel("Use at least one number", false),
        RuleAndLabel("Use at least one special character", false)
    )

    var documentUrl by mutableStateOf("")
    var navigateUserToInAppBrowser by mutableStateOf(false)

    var showModalError by mutableStateOf(
        false
    )
    /**
     * This stays null until an error is assigned, and showModalError is set separately.
     */
    var modalError: ModalError? by mutableStateOf(
        null
    )

}
