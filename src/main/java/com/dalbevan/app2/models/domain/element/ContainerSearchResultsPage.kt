/*
 * Holds an Element whose type string sits beside one immutable payload of headings, spacing, page
 * data and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.PageSubModel

data class ContainerSearchResultsPage(
	override val type: String,
	val data: ThisElementData
): Element {
	/**
	 * Value equality compares every field, including the keys list.
	 */
	data class ThisElementData(
		val title: String,
		val spacerTypeTop: String,
		val spacerTypeBottom: String,
		val subtitle: String,
		val page: PageSubModel,
		val keys: List<String>,
	)
}
