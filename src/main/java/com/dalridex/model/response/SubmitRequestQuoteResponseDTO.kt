/*
 * Holds legs and price-breakdown lists of untyped items; neither has a default.
 */
package com.dalridex.model.response

data class SubmitRequestQuoteResponseDTO(
    val legs: List<Any>,
    val tripPriceBreakdown: List<Any>
)
