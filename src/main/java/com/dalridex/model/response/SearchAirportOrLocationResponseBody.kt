/*
 * Holds button results plus no-results copy text, both defaulting to empty.
 */
package com.dalridex.model.response

import com.dalridex.model.response.element.submodels.ButtonSubModel

data class SearchAirportOrLocationResponseBody(
    val results: List<ButtonSubModel> = listOf(),
    val noResultsCopy: String = ""
)
