/*
 * Closes the lead-swap dialog by setting the shared Compose state flag to false.
 */
package com.dalbevan.app2.mapper.domain_to_composable

import androidx.compose.runtime.MutableState

data class DismissLeadSwapDialog(
    val showLeadSwapDialog : MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showLeadSwapDialog.value = false
    }
}
