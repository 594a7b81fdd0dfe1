/*
 * Models a low-priority alert card as an Element. The type string sits at the top level, and all
 * displayed content is grouped in the nested ThisElementData, which is reached through data.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextViewSubModel

data class CardLowPriorityAlertNotifications(
    override val type: String,
    val data: ThisElementData
): Element {

    data class ThisElementData(
        val id: String,
        val dismissible: ButtonSubModel,
        val title: String,
        val copyTextView: TextViewSubModel,
        val image: ImageSubModel,
        val surfaceAction: ActionSubModel,
        val buttonOne: ButtonSubModel,
        val buttonTwo: ButtonSubModel,
        val keys: List<String>
    )

}
