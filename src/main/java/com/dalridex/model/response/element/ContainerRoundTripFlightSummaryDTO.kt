/*
 * Holds a round-trip flight summary container as immutable data. It shares its shape with the
 * multi-leg container but has no copy text, and it adds two icon images and a single
 * FlightSubModel.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.FlightSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

/**
 * Because every property has a default, constructing this with no arguments yields an empty type
 * and a data record filled with defaults.
 */
data class ContainerRoundTripFlightSummaryDTO(override val type: String = "",
                                              override val data: ThisElementData = ThisElementData()) : Element {

    data class ThisElementData(val id: String = "",
                               val spacerTypeTop: String = "",
                               val spacerTypeBottom: String = "",
                               val title: String = "",
                               val button: ButtonSubModel = ButtonSubModel(),
                               val dropDownImage: ImageSubModel = ImageSubModel(),
                               val centerIconImage: ImageSubModel = ImageSubModel(),
                               val flightDealTypeIcon: ImageSubModel = ImageSubModel(),
                               val flight: FlightSubModel = FlightSubModel(),
                               val elements: List<Element> = listOf(),
                               override val keys: List<String> = listOf()) : Data
}
