/*
 * Collects chosen passengers and pets together with the lead passenger, seat count, platform and
 * version.
 */
package com.dalridex.model.request

import com.dalridex.model.response.element.submodels.PassengerSubModel
import com.dalridex.model.response.element.submodels.PetSubModel

/**
 * Only the two lists lack defaults, so callers must always supply them.
 */
data class PassengerSelectRequestBodyDTO(
    val version: String = "1",
    val leadPassengerId: String = "",
    val numberOfAvailableSeats: Int = 0,
    val platform: String = "android",
    val selectedPassengers: List<PassengerSubModel>,
    val selectedPets: List<PetSubModel>
)
