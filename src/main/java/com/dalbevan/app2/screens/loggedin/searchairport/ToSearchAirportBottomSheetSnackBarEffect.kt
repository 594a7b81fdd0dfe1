/*
 * Suspend effect that passes any pending snack bar message to snackBarEvent. It then resets the
 * message to an empty string, so a later run sends nothing until a new message is set.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

class ToSearchAirportBottomSheetSnackBarEffect(
    private val viewModel: ToSearchAirportBottomSheetViewModel,
    private val snackBarEvent: (String) -> Unit,
) : suspend () -> Unit {


    override suspend fun invoke() {
        if (viewModel.bottomSheetState.snackBarMessage.isNotEmpty()) {
            snackBarEvent(viewModel.bottomSheetState.snackBarMessage)
            viewModel.bottomSheetState.snackBarMessage = ""
        }
    }
}
