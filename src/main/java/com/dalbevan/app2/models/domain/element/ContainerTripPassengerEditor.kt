/*
 * Pairs an Element type tag with data for a trip passenger editor: title and subtitle, top and
 * bottom spacing, a passenger cap, a lead-passenger icon and passenger info for each flight leg.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.FlightLegItemPassengerInfoSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class ContainerTripPassengerEditor(
    override val type: String,
    val data: ThisElementData,
): Element {
    /**
     * Every field has a default, so this can be built with no arguments; maxNumberOfPassengers
     * then reads 0.
     */
    data class ThisElementData(
        val id: String = "",
        val spacerTypeTop: String = "",
        val spacerTypeBottom: String = "",
        val title: String = "",
        val subtitle: String = "",
        val maxNumberOfPassengers: Int = 0,
        val leadPassengerIcon: ImageSubModel = ImageSubModel(),
        val listOfPassengerInfoForEachLeg: List<FlightLegItemPassengerInfoSubModel> = listOf(),
        val keys: List<String> = listOf(),
    )
}
