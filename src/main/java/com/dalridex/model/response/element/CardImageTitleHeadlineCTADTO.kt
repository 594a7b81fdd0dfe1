/*
 * Holds one card element's content (headline, title, copy text, image, button and surface action)
 * under a type string, and implements Element with Data.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

data class CardImageTitleHeadlineCTADTO(
        override val type : String = "",
        override val data : ThisElementData = ThisElementData()
   ): Element {
   /**
    * Every field has a default, so ThisElementData() is a complete value with empty strings, an
    * empty keys list and default sub-models.
    */
   data class ThisElementData(
        val id: String = "",
        val headline : String = "",
        val title: String = "",
        val copy: String = "",
        val image: ImageSubModel = ImageSubModel(),
        val button: ButtonSubModel = ButtonSubModel(),
        val surfaceAction: ActionSubModel = ActionSubModel(),
        override val keys: List<String> = listOf()
)
    : Data
}
