/*
 * Models a response element whose payload is a title plus a list of buttons, with every property
 * defaulting to empty.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel

data class TextGroupDoubleIconCTAsDTO(
    override val type: String        = "",
    override val data: ThisElementData = ThisElementData()
)
    : Element
{

    // Payload; its keys overrides Data, while title and buttons belong only to this element.
    data class ThisElementData(
                val title     : String          = "",
                val buttons   : List<ButtonSubModel> = listOf(),
        override val keys     : List<String>          = listOf()
    ): Data

}
