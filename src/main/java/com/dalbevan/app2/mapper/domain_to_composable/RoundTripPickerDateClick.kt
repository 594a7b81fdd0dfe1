/*
 * Calls the click handler with the fixed key date_0 each time it runs.
 */
package com.dalbevan.app2.mapper.domain_to_composable

class RoundTripPickerDateClick(private val clickEvent: (String)->Unit): ()->Unit {
	override fun invoke() {
		clickEvent("date_0")
	}
}
