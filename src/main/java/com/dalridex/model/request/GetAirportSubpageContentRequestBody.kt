/*
 * Carries one title text, which defaults to an empty string when omitted.
 */
package com.dalridex.model.request

data class GetAirportSubpageContentRequestBody(
    val titleText: String = "",
)
