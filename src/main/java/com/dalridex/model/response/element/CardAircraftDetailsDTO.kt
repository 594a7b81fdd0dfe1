/*
 * Models a response element as a type string plus a nested record with an id, title, headline, an
 * image list, left and right images, icon list items and a surface action.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.IconListItemSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

/**
 * Unlike type, data has no default, so each construction must pass a ThisElementData, though that
 * record can itself be built with no arguments.
 */
data class CardAircraftDetailsDTO(
    override val type: String = "",
    override val data: ThisElementData
) : Element {

    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val headline: String = "",
        val images: List<ImageSubModel> = listOf(),
        val leftImage: ImageSubModel = ImageSubModel(),
        val rightImage: ImageSubModel = ImageSubModel(),
        val items: List<IconListItemSubModel> = listOf(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = listOf()
    ) : Data
}
