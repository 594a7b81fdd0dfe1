/*
 * Calls the click handler with the fixed key passenger_0 each time it runs.
 */
package com.dalbevan.app2.mapper.domain_to_composable

class RoundTripPickerPassengerClick(private val clickEvent: (String)->Unit): ()->Unit {
	override fun invoke() {
		clickEvent("passenger_0")
	}
}
