/*
 * Forwards a tap on a low-priority alert card's first button to the passed-down handler with the
 * action's type, data and analytics, plus no dynamic properties.
 */
package com.dalbevan.app2.misc

import com.dalbevan.app2.models.domain.element.CardLowPriorityAlertNotifications
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.models.domain.element.submodels.DynamicPropertiesSubModel
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel

class ButtonOneActionEvent (
    private val pageStructure: Element,
    private val passedDownEvent: (Pair<String, String>,Pair<String,List<KeyValueSubModel>>, List<DynamicPropertiesSubModel>) -> Unit
) : () -> Unit {

    override fun invoke() {
         // Precondition: pageStructure must be a CardLowPriorityAlertNotifications, or the cast
         // throws ClassCastException.
         val card = pageStructure as CardLowPriorityAlertNotifications
         // Data containing "selectAlternateAirport" gets the card's copy text appended after an
         // underscore, so data "selectAlternateAirport" with copy "abc" becomes
         // "selectAlternateAirport_abc"; other data passes through unchanged.
         val s = if(card.data.buttonOne.action.data.contains("selectAlternateAirport")) { card.data.buttonOne.action.data + "_" + card.data.copyTextView.copy } else  card.data.buttonOne.action.data

            passedDownEvent.invoke(
                Pair(card.data.buttonOne.action.type,s),
                Pair(
                    card.data.buttonOne.action.actionAnalytics.trackingTitle,
                    card.data.buttonOne.action.actionAnalytics.properties
                ),
                emptyList()
            )
    }

}
