/*
 * Holds a trip type with untyped leg and price breakdown lists, all reassignable.
 */
package com.dalridex.model.request

data class GetConfirmationPageRequestQuotePostBody(
    var tripType: String,
    var legs: List<Any>,
    var tripPriceBreakdown: List<Any>
)
