/*
 * Checks sign-in input: an email needs text, an @, text, a dot and two more characters, and a
 * password must be non-empty.
 */
package com.dalbevan.app2.screens.loggedout.signin

class LocalUserInputValidator {

    val validEmailAddress = "^(?=.+@.+\\..{2,})".toRegex()
    val validPhoneNumber = "^(?=[0-9]{10,}$)".toRegex()

    fun isEmail(string: String): Boolean {
        return string.contains(validEmailAddress)
    }

    fun isMissingInput(string: String): Boolean {
        return string.isEmpty()
    }

}
