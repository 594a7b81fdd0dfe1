/*
 * Builds a back handler that asks the view model for an app-level route to the hub screen.
 */
package com.dalbevan.app2.screens.loggedin.fly

import com.dalbevan.app2.screens.AppLevelAction

fun SearchConfirmationBackAction(pageViewModel: SearchConfirmationViewModel): () -> Unit {

    fun backAction() {
        pageViewModel.appLevelActionEvent(AppLevelAction.ScreenRoute("dalbevan://hub"))
    }

    return ::backAction
}
