/*
 * Groups four required strings: client, result, trip type and reservation type.
 */
package com.dalridex.model.request

data class GetSearchTripDetailsRequestBody(
    val clientId: String,
    val resultId: String,
    val tripType: String,
    val reservationType: String
)
