/*
 * Calls the click handler with the fixed key to_0 each time it runs.
 */
package com.dalbevan.app2.mapper.domain_to_composable

class RoundTripPickerToClick(private val clickEvent: (String)->Unit): ()->Unit {
	override fun invoke() {
		clickEvent("to_0")
	}
}
