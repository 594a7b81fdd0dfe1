/*
 * Holds the account header text as Compose state, so any write recomposes the composables reading
 * it.
 */
package com.dalbevan.app2.screens.loggedin.account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class AccountScreenViewState() {
    var firstName: String by mutableStateOf("")
    var lastName: String by mutableStateOf("")
    var memberSince: String by mutableStateOf("")
}
