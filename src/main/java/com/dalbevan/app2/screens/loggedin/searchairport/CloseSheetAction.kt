/*
 * Wraps a close callback so each invocation forwards to it once.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

internal class CloseSheetAction(private val closeEvent: () -> Unit) : () -> Unit {
    override fun invoke() {
        closeEvent()
    }
}
