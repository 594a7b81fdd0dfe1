/*
 * Shows each text as a short snackbar. A coroutine is launched in the given scope because
 * showSnackbar suspends until the snackbar is dismissed.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackBarEventHandler(
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
): (String) -> Unit {

    override fun invoke(text: String) {
        coroutineScope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = text,
                duration = SnackbarDuration.Short
            )
        }
    }

}
