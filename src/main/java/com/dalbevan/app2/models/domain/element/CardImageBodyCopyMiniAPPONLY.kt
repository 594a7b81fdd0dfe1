/*
 * Value model for a small card pairing one copy string with one image and a surface action,
 * wrapped as an Element with its type string.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardImageBodyCopyMiniAPPONLY(
  override val type: String,
  val data: ThisElementData,
) : Element {
  data class ThisElementData(
    val id: String,
    val copy: String,
    val image: ImageSubModel,
    val surfaceAction: ActionSubModel,
    val keys: List<String>,
  )
}
