/*
 * Copies each new text value into both the sheet's query and the input field's valueText state.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

class QueryChangeHandler(private val viewModel: ToSearchAirportBottomSheetViewModel) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.bottomSheetState.query.value = newValue
        viewModel.bottomSheetState.inputFieldDomainModel.value.valueText.value = newValue
    }
}
