/*
 * Response element for an airport search sub-page, carrying the search input, images, display copy
 * and saved, recently searched and nearby airport lists under the shared Element and Data
 * contracts.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.AirportSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.InputFieldSubModel

data class SubPageAirportSearchSubPageDTO(
        override val type: String = "",
        override val data: ThisElementData
) : Element {
    data class ThisElementData(
            val id: String = "",
            val searchFormViewModel: InputFieldSubModel = InputFieldSubModel(),
            val homeImage: ImageSubModel = ImageSubModel(),
            val deleteImage: ImageSubModel = ImageSubModel(),
            val pinImage: ImageSubModel = ImageSubModel(),
            val title: String = "",
            val emptyAirportListsCopy: String = "",
            val savedAirportsInstructions: String = "",
            val savedAirportsHeader: String = "",
            val recentlySearchedAirportsHeader: String = "",
            val highDensityCopy: String = "",
            val conditionalCopy: String = "",
            val savedAirports: List<AirportSubModel> = listOf(),
            val recentlySearchedAirports: List<AirportSubModel> = listOf(),
            val nearbyAirports: List<AirportSubModel> = listOf(),
            override val keys: List<String> = listOf()
    ) : Data
}
