/*
 * Bundles a flight with a center icon image as one value.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class FlightAndIconImageSubModel(
    val flight: FlightSubModel,
    val centerIconImage: ImageSubModel,
)
