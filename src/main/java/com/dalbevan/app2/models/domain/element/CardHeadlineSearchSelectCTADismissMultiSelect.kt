/*
 * Value model for a search-and-select card: an Element type string plus a nested record holding
 * the headline, dismiss and main buttons, search field and selectable button items.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel

data class CardHeadlineSearchSelectCTADismissMultiSelect(
  override val type: String,
  val data: ThisElementData,
) : Element {
  data class ThisElementData(
    val id: String,
    val searchCardType: String,
    val headline: String,
    val dismissable: ButtonSubModel,
    val button: ButtonSubModel,
    val searchField: InputFieldSubModel,
    val items: List<ButtonSubModel>,
    val maxSelectable: Int,
    val keys: List<String>,
  )
}
