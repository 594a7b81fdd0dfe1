/*
 * Lists the search leg kinds, each carrying a display label.
 */
package com.dalbevan.app2.screens.loggedin.fly

enum class SearchLegType(val searchLegType: String) {
    ONE_WAY("One Way"),
    ROUND_TRIP("Round Trip"),
    MULTI_LEG("Multi Leg"),


}
