/*
 * Bundles a flight with a center icon image, both defaulting to empty instances.
 */
package com.dalridex.model.response.element.submodels

data class FlightAndIconImageSubModel(
    val flight: FlightSubModel = FlightSubModel(),
    val centerIconImage: ImageSubModel = ImageSubModel(),
)
