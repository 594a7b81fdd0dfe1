/*
 * Models an aircraft details card: a type string plus a payload of texts, images, icon list items
 * and a surface action.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.IconListItemSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardAircraftDetails(
    override val type: String,
    val data: ThisElementData
) : Element {

    /**
     * The images list is kept apart from leftImage and rightImage, which are always required.
     */
    data class ThisElementData(
        val id: String,
        val title: String,
        val headline: String,
        val images: List<ImageSubModel>,
        val leftImage: ImageSubModel,
        val rightImage: ImageSubModel,
        val items: List<IconListItemSubModel>,
        val surfaceAction: ActionSubModel,
        val keys: List<String>
        )
}
