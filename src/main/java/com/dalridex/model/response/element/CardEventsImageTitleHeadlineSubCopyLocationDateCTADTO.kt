/*
 * Models one card element from a response: a type string and a nested payload of text, image,
 * button, surface action and keys.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

/**
 * Unlike type, data has no default, so callers must always pass a payload.
 */
data class CardEventsImageTitleHeadlineSubCopyLocationDateCTADTO (override val type: String = "",
                                                                  override val data: ThisElementData): Element {

    /**
     * All fields default to empty values, so ThisElementData() yields an empty payload.
     */
    data class ThisElementData(val id: String = "",
                               val title: String = "",
                               val headline: String = "",
                               val copy: String = "",
                               val image: ImageSubModel = ImageSubModel(),
                               val button: ButtonSubModel = ButtonSubModel(),
                               val surfaceAction: ActionSubModel = ActionSubModel(),
                               override val keys: List<String> = listOf()) : Data
}
