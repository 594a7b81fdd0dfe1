/*
 * Holds an Element with a type string and an immutable payload of id, headline, spacing,
 * navigation items and default index.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.NavigationItemSubModel

data class ContainerSubNav(
	override val type: String,
	val data: ThisElementData,
): Element {
	/**
	 * No check ties defaultIndex to items, so any Int, even negative, is accepted.
	 */
	data class ThisElementData(
		val id: String,
		val spacerTypeTop: String,
		val spacerTypeBottom: String,
		val canContainDismissable: Boolean,
		val defaultIndex: Int,
		val headline: String,
		val items: List<NavigationItemSubModel>,
		val keys: List<String>,
	)
}
