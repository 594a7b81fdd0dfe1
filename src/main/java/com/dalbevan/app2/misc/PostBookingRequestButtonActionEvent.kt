/*
 * Turns a tap on a post-booking request card's button into a call to passedDownEvent. It passes
 * the action type paired with a value, the action's tracking title and properties, and an always
 * empty list.
 */
package com.dalbevan.app2.misc

import com.dalbevan.app2.models.domain.element.CardPostBookingRequest
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.models.domain.element.submodels.DynamicPropertiesSubModel
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel

class PostBookingRequestButtonActionEvent(
    val pageStructure: Element?,
    val passedDownEvent: (Pair<String, String>,
    Pair<String, List<KeyValueSubModel>>,
    List<DynamicPropertiesSubModel>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Throws unless pageStructure is a CardPostBookingRequest.
        val action: String =
            (pageStructure as CardPostBookingRequest).data.button.action.type
        val analytics: AnalyticsSubModel =
            pageStructure.data.button.action.actionAnalytics
        passedDownEvent(
            Pair(
                action,
                if (action == "molecule_select" ||
                    pageStructure.data.button.action.type == "molecule_submit"
                ) {
                    pageStructure.data.requestType + "_" + pageStructure.data.id
                } else {
                    pageStructure.data.button.action.data
                },
            ),
            Pair(analytics.trackingTitle, analytics.properties),
            listOf(),
        )
    }
}
