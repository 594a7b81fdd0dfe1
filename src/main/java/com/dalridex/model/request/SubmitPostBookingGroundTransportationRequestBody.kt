/*
 * Pairs a reservation id with ground transport text, both read-only.
 */
package com.dalridex.model.request

data class SubmitPostBookingGroundTransportationRequestBody(val reservationId: String,
                                                            val groundTransportText: String)
