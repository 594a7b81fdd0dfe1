/*
 * Bundles a required group name with its list of AirportDataClass entries; neither has a default.
 */
package com.dalbevan.electra.composables.bottomsheets

data class AirportGroup(
    val groupName: String,
    val listOfAirports: List<AirportDataClass>
)
