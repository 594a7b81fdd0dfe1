/*
 * Calls the click handler with the fixed key time_0 each time it runs.
 */
package com.dalbevan.app2.mapper.domain_to_composable

class RoundTripPickerTimeClick(private val clickEvent: (String)->Unit): ()->Unit {
	override fun invoke() {
		clickEvent("time_0")
	}
}
