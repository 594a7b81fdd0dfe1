/*
 * Turns a server button into a no-argument click handler. When invoked, it passes the action type
 * and data, the tracking title with its mapped properties, and an empty list to elementClickEvent.
 */
package com.dalbevan.app2.screens.loggedin.fly

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalbevan.app2.mapper.mapToDomain

class ElementClickAction(
    val viewModel: FlyScreenViewModel,
    private val buttonSubModel: ButtonSubModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.elementClickEvent(
            Pair(buttonSubModel.action.type, buttonSubModel.action.data),
            Pair(
                buttonSubModel.action.actionAnalytics.trackingTitle,
                buttonSubModel.action.actionAnalytics.properties.mapToDomain()
            ),
            emptyList()
        )
    }
}
