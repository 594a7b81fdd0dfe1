/*
 * Pairs a reservation id with catering text, both read-only.
 */
package com.dalridex.model.request

data class SubmitPostBookingCateringRequestBody(val reservationId: String, val cateringText: String)
