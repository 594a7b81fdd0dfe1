/*
 * Wraps a close callback so that invoking this object simply runs it.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

class ToSearchAirportBottomSheetCloseEvent(
    private val closeEvent: () -> Unit,
) : () -> Unit {


    override fun invoke() {
        closeEvent()
    }
}
