/*
 * Calls the click handler with the fixed key from_0 each time it runs.
 */
package com.dalbevan.app2.mapper.domain_to_composable

class RoundTripPickerFromClick(private val clickEvent: (String)->Unit): ()->Unit {
	override fun invoke() {
		clickEvent("from_0")
	}
}
