/*
 * Flips the shared flag on each call, so false becomes true and the next call sets it back to
 * false.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

internal class PasswordVisibilityToggle constructor(
    val passwordVisibility: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        passwordVisibility.value = !passwordVisibility.value
    }
}
