/*
 * Models the single-select search card as a type string wrapping a data record with the
 * multi-select record's fields but no selection limit.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.InputFieldSubModel

data class CardHeadlineSearchSelectCTADismissSingleSelectDTO (
	override val type: String = "",
	override val data: ThisElementData
): Element {
	/**
	 * Every property defaults to an empty value, so callers pass only those they need.
	 */
	data class ThisElementData(
		val id: String = "",
		val searchCardType: String = "",
		val headline: String = "",
		val dismissable: ButtonSubModel = ButtonSubModel(),
		val button: ButtonSubModel = ButtonSubModel(),
		val searchField: InputFieldSubModel = InputFieldSubModel(),
		val items: List<ButtonSubModel> = listOf(),
		override val keys: List<String> = listOf()
	): Data
}
