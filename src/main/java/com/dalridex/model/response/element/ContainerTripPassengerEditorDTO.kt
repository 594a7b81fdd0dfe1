/*
 * Holds a trip passenger editor element, pairing a string type tag with nested data. Every
 * constructor parameter in both classes has a default, so either can be built with no arguments,
 * and a missing value reads as empty or zero.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.FlightLegItemPassengerInfoSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

data class ContainerTripPassengerEditorDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {

    data class ThisElementData(
        val id: String = "",
        val spacerTypeTop: String = "",
        val spacerTypeBottom: String = "",
        val title: String = "",
        val subtitle: String = "",
        val maxNumberOfPassengers: Int = 0,
        val leadPassengerIcon: ImageSubModel = ImageSubModel(),
        val listOfPassengerInfoForEachLeg: List<FlightLegItemPassengerInfoSubModel> = listOf(),
        override val keys: List<String> = listOf()
    ) : Data
}
