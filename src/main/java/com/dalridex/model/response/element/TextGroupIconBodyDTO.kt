/*
 * Models a response element whose payload carries an id, an image and separate title and body text
 * views; every property defaults to an empty string, empty list or a default sub-model instance.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.TextViewSubModel

data class TextGroupIconBodyDTO(

    override val type: String        = "",
    override val data: ThisElementData = ThisElementData()
)
    : Element
{
    // This inner type is a separate field from the element's own type, so the two values can
    // differ.
    data class ThisElementData(

            val id           : String                = "",
            val type         : String                = "",
            val image        : ImageSubModel         = ImageSubModel(),
            val titleTextView: TextViewSubModel      = TextViewSubModel(),
            val bodyTextView : TextViewSubModel      = TextViewSubModel(),
    override val keys        : List<String>          = listOf()
    ): Data

}
