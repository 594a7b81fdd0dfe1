/*
 * Runs the optional remove callback. When the callback is null, a click does nothing.
 */
package com.dalbevan.app2.mapper.domain_to_composable

class SingleLegPickerRemoveClick(private val removeEvent: (() -> Unit)?): ()->Unit {
	override fun invoke() {
		removeEvent?.invoke()
	}
}
