/*
 * Calls the click handler with the fixed key time_1, the index-1 counterpart of time_0.
 */
package com.dalbevan.app2.mapper.domain_to_composable

class RoundTripPickerReturnTimeClick(private val clickEvent: (String)->Unit): ()->Unit {
	override fun invoke() {
		clickEvent("time_1")
	}
}
