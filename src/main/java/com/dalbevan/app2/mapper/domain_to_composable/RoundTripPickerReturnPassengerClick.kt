/*
 * Calls the click handler with the fixed key passenger_1, the index-1 counterpart of passenger_0.
 */
package com.dalbevan.app2.mapper.domain_to_composable

class RoundTripPickerReturnPassengerClick(private val clickEvent: (String)->Unit): ()->Unit {
	override fun invoke() {
		clickEvent("passenger_1")
	}
}
