package com.dalridex.model.request

/**
 * This will be used to make a case request
 * object
 */
data class SubmitWebToCaseRequestBody (
    var subject: String,
    var description: String,
    var flightId: String,
    var flightReservationId: String
)
