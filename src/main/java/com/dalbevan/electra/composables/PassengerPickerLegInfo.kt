/*
 * Bundles a leg's title with its passenger items and a display string.
 */
package com.dalbevan.electra.composables

data class PassengerPickerLegInfo(
    val legTitle: String,
    val passengers: List<PassengerPickerPassengerItem>,
    val samePassengersForAllLegsCopy: String,
)
