/*
 * Used as a callback, it hides a low-priority alert by setting its shared visibility state to
 * false.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.MutableState

class LowPriorityAlertDismissAction(
    val isVisibleDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isVisibleDelegate.value = false
    }
}
