/*
 * Handles a confirmed time choice: it hides the time picker in the shared screen state first, then
 * forwards the hour and minute to the view model.
 */
package com.dalbevan.app2.screens.loggedin.fly

import android.app.TimePickerDialog
import android.widget.TimePicker

class FlyScreenTimeSetListener(private val viewModel: FlyScreenViewModel) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int
    ) {
        viewModel.flyScreenState.timePickerVisible = false
        viewModel.timeSelected(hourOfDay, minute, true)
    }
}
