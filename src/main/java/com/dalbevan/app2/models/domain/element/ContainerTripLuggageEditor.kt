/*
 * Holds an Element with a type string and a payload of headings, spacing, an optional info button,
 * a nested alert and per-leg luggage info.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.FlightLegItemLuggageInfoSubModel

data class ContainerTripLuggageEditor(
	override val type: String,
	val data: ThisElementData
): Element {
	data class ThisElementData(
		val id: String,
		val spacerTypeTop: String,
		val spacerTypeBottom: String,
		val title: String,
		val infoIcon: ButtonSubModel?,
		val subtitle: String,
		val maxLuggageAlert: Element,
		val listOfLuggageInfoForAllLegs: List<FlightLegItemLuggageInfoSubModel>,
		val keys: List<String>,
	)
}
