/*
 * Captures a switch's current value, its update callback and its enabled flag, and draws the
 * toggle switch from them when invoked.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.Composable

internal class AtomToggleSwitchContent(
    private val switchState: Boolean,
    private val switchStateUpdate: (Boolean) -> Unit,
    private val enabled: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AtomToggleSwitch(
            switchStateUpdate = switchStateUpdate,
            switchState = switchState,
            enabled = enabled,
        )
    }
}
