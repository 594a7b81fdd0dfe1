package com.dalbevan.app2.screens.loggedin.fly

import com.dalbevan.app2.screens.AppLevelAction

/**
 * Shared no-op instance, passed wherever an action handler is required.
 */
object AppLevelActionIgnored : (AppLevelAction) -> Unit {
    // App-level actions are not handled on this screen.
    override fun invoke(action: AppLevelAction) {
    }
}
