/*
 * Models a response element whose payload is an id, a title and an image.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ImageSubModel

data class TextGroupImageTextDTO(

    override val type: String        = "",
    // Unlike other elements, data has no default value
    override val data: ThisElementData
) :

    Element
{
    // Every field here has a default, so callers can pass ThisElementData() when building the
    // element.
    data class ThisElementData(

            val id        : String       = "",
            val title     : String       = "",
            val image     : ImageSubModel= ImageSubModel(),
            override val keys: List<String>    = listOf()

    ): Data

}
