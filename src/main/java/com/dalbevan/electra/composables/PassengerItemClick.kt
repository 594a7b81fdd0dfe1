/*
 * When invoked, passes the stored passenger item's id and pet flag to the click callback.
 */
package com.dalbevan.electra.composables

internal class PassengerItemClick(
    private val passengerOnClick: (String, Boolean) -> Unit,
    private val passengerItem: PassengerPickerPassengerItem
) : () -> Unit {
    override fun invoke() {
        passengerOnClick(passengerItem.passengerId, passengerItem.isPet)
    }
}
