/*
 * Shows an icon button that flips a shared visibility flag when tapped and draws the eye icon that
 * matches the flag.
 */
package com.dalbevan.electra.composables

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class PasswordVisibilityButton constructor(
    val passwordVisibility: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Kept with remember and keyed on the state object, so every tap toggles that same flag
        // after recomposition.
        val onClick = remember(passwordVisibility) {
            PasswordVisibilityToggle(
                passwordVisibility
            )
        }

        IconButton(
            onClick = onClick,
        ) {
            // The icon reads the flag, so it redraws after each toggle.
            PasswordVisibilityIcon(passwordVisibility)()
        }
    }
}
