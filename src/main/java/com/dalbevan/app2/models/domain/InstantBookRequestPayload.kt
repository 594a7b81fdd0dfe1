/*
 * Describes an instant booking request made of client and result ids, a trip type, and one entry
 * per leg with a lead passenger's contact details, passengers and luggage counts.
 */
package com.dalbevan.app2.models.domain

/**
 * Every field is var, so the payload can be filled in or edited after it is built.
 */
data class InstantBookRequestPayload(
    var clientId: String,
    var resultId: String,
    var `trip-type`: String,
    var legs: List<InstantBookRequestLeg>,
) {
    data class InstantBookRequestLeg(
        var leadPassenger: InstantBookRequestLeadPassenger,
        var passengers: List<InstantBookRequestPassenger>,
        var luggage: List<InstantBookRequestLuggage>
    ) {
        data class InstantBookRequestLeadPassenger(
            var id: Int,
            var email: String,
            var phone: String
        )

        data class InstantBookRequestPassenger(
            var id: Int,
            var pet: Boolean
        )

        data class InstantBookRequestLuggage(
            var luggageType: String,
            var luggageCount: Int
        )
    }
}
