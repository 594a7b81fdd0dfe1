/*
 * Immutable model of a reservation-details card that pairs the element type string with a payload
 * of flight, trip type, item rows, date, icon, button and surface action.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.FlightSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.TitleIconCopySubModel

data class CardReservationDetails(
    override val type: String,
    val data: ThisElementData
) : Element {
    /**
     * Every field is non-null, and items holds a list of title-icon-copy rows separate from the
     * single multiFlightCopy string.
     */
    data class ThisElementData(
        val id: String,
        val flight: FlightSubModel,
        val tripType: String,
        val items: List<TitleIconCopySubModel>,
        val multiFlightCopy: String,
        val centerIconImage: ImageSubModel,
        val date: String,
        val button: ButtonSubModel,
        val surfaceAction: ActionSubModel,
        val keys: List<String>
    )

}
