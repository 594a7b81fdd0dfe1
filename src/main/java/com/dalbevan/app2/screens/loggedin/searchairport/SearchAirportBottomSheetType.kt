/*
 * Two kinds of airport search sheet: departure and arrival.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

enum class SearchAirportBottomSheetType {
    DEPARTURE,
    ARRIVAL
}
