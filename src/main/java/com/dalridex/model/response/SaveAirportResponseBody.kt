/*
 * Carries airport lists grouped as saved, recently searched and nearby, plus notification
 * elements; every field defaults to an empty value, so a missing part yields empty lists.
 */
package com.dalridex.model.response

import com.dalridex.model.response.element.Element
import com.dalridex.model.response.element.submodels.AirportSubModel

data class SaveAirportResponseBody(
    val results: SaveAirportResponseData = SaveAirportResponseData(),
    val userNotifications: List<Element> = listOf()
) {
    data class SaveAirportResponseData(
        val savedAirports: List<AirportSubModel> = listOf(),
        val recentlySearchedAirports: List<AirportSubModel> = listOf(),
        val nearbyAirports: List<AirportSubModel> = listOf()
    )
}
