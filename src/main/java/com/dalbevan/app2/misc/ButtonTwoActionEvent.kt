/*
 * Forwards a tap on a low-priority alert card's second button to the passed-down handler, sending
 * the action's type and data unchanged, its analytics title and properties, and an empty
 * dynamic-properties list.
 */
package com.dalbevan.app2.misc

import com.dalbevan.app2.models.domain.element.CardLowPriorityAlertNotifications
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.models.domain.element.submodels.DynamicPropertiesSubModel
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel

class ButtonTwoActionEvent (
    private val pageStructure: Element,
    private val passedDownEvent: (Pair<String, String>,Pair<String,List<KeyValueSubModel>>, List<DynamicPropertiesSubModel>) -> Unit
) : () -> Unit {

    override fun invoke() {
            // The cast throws ClassCastException unless pageStructure is a
            // CardLowPriorityAlertNotifications; unlike the first button, no text is appended to
            // the data.
            val card = pageStructure as CardLowPriorityAlertNotifications
            passedDownEvent.invoke(
                Pair(card.data.buttonTwo.action.type,card.data.buttonTwo.action.data),
                Pair(
                    card.data.buttonTwo.action.actionAnalytics.trackingTitle,
                    card.data.buttonTwo.action.actionAnalytics.properties
                ),
                emptyList()
            )
    }

}
