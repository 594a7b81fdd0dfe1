/*
 * Defines an immutable Element for a round-trip summary, whose non-null data holds a title, a
 * button, three images, one FlightSubModel and a list of child Elements.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.FlightSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class ContainerRoundTripFlightSummary(
    override val type: String,
    val data: ThisElementData
) : Element {
    /**
     * No field is nullable, so building an instance needs the button, all three images and the
     * flight present; elements may still be empty.
     */
    data class ThisElementData(
        val id: String,
        val spacerTypeTop: String,
        val spacerTypeBottom: String,
        val title: String,
        val button: ButtonSubModel,
        val dropDownImage: ImageSubModel,
        val centerIconImage: ImageSubModel,
        val flightDealTypeIcon: ImageSubModel,
        val flight: FlightSubModel,
        val elements: List<Element>,
        val keys: List<String>
    )
}
