/*
 * Holds Compose-observable flags for the pet screen; changing showDeleteDialog recomposes the
 * screen and toggles its removal dialog.
 */
package com.dalbevan.app2.screens.loggedin.passengers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class AddEditPetScreenState {
    var showDeleteDialog by mutableStateOf(false)
    var changeLeadPassenger by mutableStateOf(false)
}
