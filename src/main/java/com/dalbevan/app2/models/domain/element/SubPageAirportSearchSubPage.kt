/*
 * Immutable Element value describing an airport search sub-page: a search input sub-model, three
 * image sub-models, several display strings and three airport lists, all held in the nested
 * payload beside the type string.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.AirportSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel

data class SubPageAirportSearchSubPage(
    override val type: String,
    val data: ThisElementData
): Element {
    data class ThisElementData(
        val id: String,
        val searchFormViewModel: InputFieldSubModel,
        val homeImage: ImageSubModel,
        val deleteImage: ImageSubModel,
        val pinImage: ImageSubModel,
        val title: String,
        val emptyAirportListsCopy: String,
        val savedAirportsInstructions: String,
        val savedAirportsHeader: String,
        val recentlySearchedAirportsHeader: String,
        val highDensityCopy: String,
        val conditionalCopy: String,
        val savedAirports: List<AirportSubModel>,
        val recentlySearchedAirports: List<AirportSubModel>,
        val nearbyAirports: List<AirportSubModel>,
        val keys: List<String>
    )
}
