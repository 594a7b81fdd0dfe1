package com.dalbevan.app2.screens.loggedin.passengers

import com.dalbevan.electra.composables.PassengerPickerPassengerItem
import java.util.function.Predicate

// Matches the passenger currently being edited by the view model.
class AddEditPassengerScreenViewModelExternalSyntheticLambda0(
    val viewModel: AddEditPassengerScreenViewModel
) : Predicate<PassengerPickerPassengerItem> {

    /**
     * Reads the view model's passengerId each time it is called, not once when constructed.
     */
    override fun test(item: PassengerPickerPassengerItem): Boolean {
        return item.passengerId == viewModel.passengerId
    }
}
