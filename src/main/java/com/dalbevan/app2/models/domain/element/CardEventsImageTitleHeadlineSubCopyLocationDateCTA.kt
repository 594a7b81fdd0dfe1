/*
 * Describes an event card: title, headline, body copy, image, button, and a surface action kept
 * apart from the button, with an id and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

/**
 * The type comes from Element, and all card content sits in data.
 */
data class CardEventsImageTitleHeadlineSubCopyLocationDateCTA(
    override val type: String, val data: ThisElementData
) : Element {
    data class ThisElementData(
        val id: String,
        val title: String,
        val headline: String,
        val copy: String,
        val image: ImageSubModel,
        val button: ButtonSubModel,
        val surfaceAction: ActionSubModel,
        val keys: List<String>,
    )
}
