/*
 * Builds the key date_<leg> and passes it to the click handler. For example, leg 2 gives date_2.
 */
package com.dalbevan.app2.mapper.domain_to_composable

class SingleLegPickerDateClick(private val leg: Int, private val clickEvent: (String)->Unit): ()->Unit {
	override fun invoke() {
		clickEvent("date_${leg}")
	}
}
