/*
 * Clears the time picker's visibility flag in the shared fly screen state whenever the dialog is
 * dismissed, however it closes.
 */
package com.dalbevan.app2.screens.loggedin.fly

import android.content.DialogInterface

class FlyScreenDismissListener(private val viewModel: FlyScreenViewModel) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        viewModel.flyScreenState.timePickerVisible = false
    }
}
