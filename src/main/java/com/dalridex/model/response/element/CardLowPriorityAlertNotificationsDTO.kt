/*
 * Holds one alert card's content (title, copy text view, image, surface action, two buttons and a
 * dismissible button) under a type string, and implements Element with Data.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.TextViewSubModel

/**
 * Overriding data with this class's own ThisElementData lets callers read its fields without a
 * cast.
 */
data class CardLowPriorityAlertNotificationsDTO(
        override val type : String = "",
        override val data : ThisElementData = ThisElementData()
)
    : Element {
    /**
     * dismissible is typed as a ButtonSubModel, like buttonOne and buttonTwo, and every field
     * defaults to an empty or no-argument value.
     */
    data class ThisElementData(
            val id: String = "",
            val dismissible: ButtonSubModel = ButtonSubModel(),
            val title : String = "",
            val copyTextView: TextViewSubModel = TextViewSubModel(),
            val image: ImageSubModel = ImageSubModel(),
            val surfaceAction: ActionSubModel = ActionSubModel(),
            val buttonOne: ButtonSubModel = ButtonSubModel(),
            val buttonTwo: ButtonSubModel = ButtonSubModel(),
            override val keys: List<String> = listOf()
    ) : Data
}
