/*
 * Models a dashboard card element: a type string plus a payload that pairs a departure side and a
 * destination side, each with title, subtitle, image and button, and adds one more button and a
 * key list.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

data class CardAirportSearchDashboardDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData(),
) : Element {

    /**
     * Every property has a default, so a no-argument instance holds empty strings, default-built
     * submodels and no keys.
     */
    data class ThisElementData(
        val id: String = "",
        val departureTitle: String = "",
        val departureSubtitle: String = "",
        val departureImage: ImageSubModel = ImageSubModel(),
        val departureButton: ButtonSubModel = ButtonSubModel(),

        val destinationTitle: String = "",
        val destinationSubtitle: String = "",
        val destinationImage: ImageSubModel = ImageSubModel(),
        val destinationButton: ButtonSubModel = ButtonSubModel(),

        val button: ButtonSubModel = ButtonSubModel(),
        override val keys: List<String> = emptyList(),
    ) : Data
}
