/*
 * Value model for a search-and-select card whose nested record matches the multi-select one field
 * for field, except that it has no maxSelectable cap.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel

data class CardHeadlineSearchSelectCTADismissSingleSelect(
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
    val keys: List<String>,
  )
}
