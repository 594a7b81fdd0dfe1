/*
 * Chooses the eye icon from the shared visibility flag. An open eye shows when the flag is true
 * and a crossed-out eye when it is false.
 */
package com.dalbevan.electra.composables

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class PasswordVisibilityIcon constructor(
    val passwordVisibility: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading value here subscribes this composable to the flag, so it recomposes and swaps
        // the icon each time the flag changes.
        when (passwordVisibility.value) {
            true -> {
                Icon(
                    imageVector = Icons.Filled.Visibility,
                    contentDescription = "",
                )
            }
            false -> {
                Icon(
                    imageVector = Icons.Filled.VisibilityOff,
                    contentDescription = "",
                )
            }
        }
    }
}
