/*
 * Holds a message and a Data record carrying three airport lists (saved, recently searched,
 * nearby) and a list of notification elements.
 */
package com.dalbevan.app2.models.domain

import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.models.domain.element.submodels.AirportSubModel

data class SaveAirportResponseBody(
    val message: String,
    val data: Data,
) {
    data class Data(
        val results: SaveAirportResponseData,
        val userNotifications: List<Element>,
    ) {
        data class SaveAirportResponseData(
            val savedAirports: List<AirportSubModel>,
            val recentlySearchedAirports: List<AirportSubModel>,
            val nearbyAirports: List<AirportSubModel>,
        )
    }
}
