/*
 * Describes an aircraft by image, names and seat count, with every field defaulted and seats
 * starting at zero.
 */
package com.dalridex.model.response.element.submodels

data class AircraftSubModel(
    val image: ImageSubModel = ImageSubModel(),
    val category: String = "",
    val name: String = "",
    val fleetType: String = "",
    val numberOfSeats: Int = 0
)
