/*
 * Models one element as a type string plus a nested ThisElementData holding an id, copy text, an
 * image, a surface action and keys.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

/**
 * Only type has a default here, so every caller must pass data.
 */
data class CardImageBodyCopyMiniAPPONLYDTO(override val type: String = "", override val data: ThisElementData): Element {

    data class ThisElementData(val id: String = "", val copy: String = "", val image: ImageSubModel = ImageSubModel(), val surfaceAction: ActionSubModel = ActionSubModel(), override val keys: List<String> = emptyList()): Data

}
