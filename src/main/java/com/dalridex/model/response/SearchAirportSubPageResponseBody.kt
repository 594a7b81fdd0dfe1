/*
 * Holds airport results plus no-results copy text, both defaulting to empty.
 */
package com.dalridex.model.response

import com.dalridex.model.response.element.submodels.AirportSubModel

data class SearchAirportSubPageResponseBody(
    val noResultsCopy: String = "",
    val results: List<AirportSubModel> = listOf()
)
