/*
 * Pairs a reservation id with special request text, both reassignable.
 */
package com.dalridex.model.request

data class SubmitPostBookingSpecialRequestBody(
    var reservationId: String,
    var specialRequestText: String
)
