/*
 * Matches a PassengerPickerPassengerItem whose passengerId equals the view model's passengerId;
 * any other input, including null, fails the cast.
 */
package com.dalbevan.app2.screens.loggedin.passengers

import com.dalbevan.electra.composables.PassengerPickerPassengerItem

import java.util.function.Predicate

class PassengerIdMatchPredicate(private val viewModel: AddEditPetScreenViewModel) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        val passengerId = (t as PassengerPickerPassengerItem).passengerId
        return (passengerId == viewModel.passengerId)
    }
}
