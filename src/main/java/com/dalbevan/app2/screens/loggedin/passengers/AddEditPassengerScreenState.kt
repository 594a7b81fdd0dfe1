/*
 * Holds two Compose-observable flags that the passenger view model's delete action sets, so
 * readers recompose when they change.
 */
package com.dalbevan.app2.screens.loggedin.passengers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class AddEditPassengerScreenState {
    var showDeleteDialog by mutableStateOf(false)
    var changeLeadPassenger by mutableStateOf(false)
}
