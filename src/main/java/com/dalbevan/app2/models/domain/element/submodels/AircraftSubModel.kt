/*
 * Aircraft record with no defaults, so every field must be supplied.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class AircraftSubModel(
    val image: ImageSubModel,
    val category: String,
    val name: String,
    val fleetType: String,
    val numberOfSeats: Int
)
