/*
 * Forwards a tap on the surface of a low-priority alert card to the passed-down handler with the
 * surface action's type, data, analytics title and properties, plus an empty dynamic-properties
 * list.
 */
package com.dalbevan.app2.misc

import com.dalbevan.app2.models.domain.element.CardLowPriorityAlertNotifications
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.models.domain.element.submodels.DynamicPropertiesSubModel
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel

class SurfaceActionEvent (
    private val pageStructure: Element,
    private val passedDownEvent: (Pair<String, String>,Pair<String,List<KeyValueSubModel>>, List<DynamicPropertiesSubModel>) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Throws ClassCastException unless pageStructure is a CardLowPriorityAlertNotifications.
        val card = pageStructure as CardLowPriorityAlertNotifications
        passedDownEvent.invoke(
            Pair(card.data.surfaceAction.type,card.data.surfaceAction.data),
            Pair(
                card.data.surfaceAction.actionAnalytics.trackingTitle,
                card.data.surfaceAction.actionAnalytics.properties
            ),
            emptyList()
        )
    }

}
