/*
 * Data classes that nest into one quote request, with trip, result and client identifiers over a
 * mutable list of legs, each leg holding its passengers and luggage.
 */
package com.dalridex.model.request

/**
 * This class will be used to make a request quote
 * object
 */
data class SubmitRequestQuoteDTO (
    var tripType: String,
    var resultId: String,
    var clientId: String,
    var bookingRequestLegDetails: MutableList<SubmitRequestQuoteLeg>
) {

    data class SubmitRequestQuoteLeg(
        var passengers: MutableList<SubmitRequestQuotePassenger>,
        var luggage: MutableList<SubmitRequestQuoteLuggage>
    ) {

        /**
         * Luggage is given as a count per type, not one entry per bag.
         */
        data class SubmitRequestQuoteLuggage(
            var luggageType: String,
            var luggageCount: Int
        )

        /**
         * Of the contact details, only firstName is non-null; lastName, phone and email may be
         * null.
         */
        data class SubmitRequestQuotePassenger(
            var id: Int,
            var isLead: Boolean,
            var firstName: String,
            var lastName: String?,
            var phone: String?,
            var email: String?
        )

    }

}
