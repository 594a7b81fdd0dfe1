/*
 * Singleton no-argument callback whose invoke does nothing at all.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
