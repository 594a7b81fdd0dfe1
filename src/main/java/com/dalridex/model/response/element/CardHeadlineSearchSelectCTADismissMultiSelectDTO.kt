/*
 * Models a search card element as a type string wrapping a data record of headline, search field,
 * dismiss and action buttons and selectable items; every property except data has a default.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.InputFieldSubModel

data class CardHeadlineSearchSelectCTADismissMultiSelectDTO (
	override val type: String = "",
	override val data: ThisElementData
): Element {
	data class ThisElementData(
		val id: String = "",
		val searchCardType: String = "",
		val headline: String = "",
		val dismissable: ButtonSubModel = ButtonSubModel(),
		val button: ButtonSubModel = ButtonSubModel(),
		val searchField: InputFieldSubModel = InputFieldSubModel(),
		val items: List<ButtonSubModel> = listOf(),
		val maxSelectable: Int = 0,
		override val keys: List<String> = listOf()
	): Data
}
