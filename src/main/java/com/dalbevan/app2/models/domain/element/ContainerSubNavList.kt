/*
 * Fields match ContainerSubNav exactly, yet instances of the two classes never compare equal,
 * since each data class equals checks its own type.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.NavigationItemSubModel

data class ContainerSubNavList(
	override val type: String,
	val data: ThisElementData,
): Element {
	/**
	 * As in ContainerSubNav, defaultIndex and canContainDismissable are stored unchecked.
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
