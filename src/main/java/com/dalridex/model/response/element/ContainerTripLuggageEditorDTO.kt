/*
 * Models a trip luggage editor element: an Element whose ThisElementData payload holds titles, an
 * info button, a nested alert element and per-leg luggage info.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.FlightLegItemLuggageInfoSubModel

/**
 * Both data and its maxLuggageAlert lack defaults, so this element cannot be built without
 * arguments.
 */
data class ContainerTripLuggageEditorDTO(
    override val type:String= "",
    override val data: ThisElementData
): Element{
    data class ThisElementData(
        val id: String= "",
        val spacerTypeTop: String = "",
        val spacerTypeBottom: String = "",
        val title:String = "",
        val infoIcon: ButtonSubModel = ButtonSubModel(),
        val subtitle:String = "",
        val maxLuggageAlert: Element,
        val listOfLuggageInfoForAllLegs: List<FlightLegItemLuggageInfoSubModel> = emptyList(),
        override val keys: List<String> = emptyList()
    ): Data
}
