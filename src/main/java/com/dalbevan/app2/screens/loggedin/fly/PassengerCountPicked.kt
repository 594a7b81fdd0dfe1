/*
 * Parses a seat choice, written as two numbers joined by a hyphen, and passes both counts to the
 * view model.
 */
package com.dalbevan.app2.screens.loggedin.fly

class PassengerCountPicked(private val viewModel: FlyScreenViewModel) : (String) -> Unit {

    override fun invoke(passengerCount: String) {
        // For example "2-1" gives 2 and 1. A missing hyphen or a non-numeric part throws.
        val leftSeats = passengerCount.split("-")[0]
        val rightSeats = passengerCount.split("-")[1]
        viewModel.passengerSelected(leftSeats.toInt(), rightSeats.toInt(), true)
    }
}
