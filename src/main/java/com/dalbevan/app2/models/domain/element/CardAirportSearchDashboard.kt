/*
 * Carries an airport search card's content: a departure side and a destination side, each with
 * title, subtitle, image and button, plus one more button and a list of keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardAirportSearchDashboard(
    override val type: String, val data: ThisElementData
) : Element {
    /**
     * As a data class, its generated equals and copy cover all eleven fields, so copy can change
     * one side and keep the other.
     */
    data class ThisElementData(
        val id: String,
        val departureTitle: String,
        val departureSubtitle: String,
        val departureImage: ImageSubModel,
        val departureButton: ButtonSubModel,
        val destinationTitle: String,
        val destinationSubtitle: String,
        val destinationImage: ImageSubModel,
        val destinationButton: ButtonSubModel,
        val button: ButtonSubModel,
        val keys: List<String>,
    )
}
