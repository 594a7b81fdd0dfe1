/*
 * Models a flight search sub-page element that offers three trip modes: multi-leg, one-way and
 * round trip. Each mode has its own optional form, title and required analytics. Forms wrap a type
 * string and a Data payload. One-way and round-trip payloads share one field layout and may hold a
 * single-leg FlightLegViewData or a RoundTripFlightLegViewData. The multi-leg payload keeps its
 * legs in a Compose snapshot list, so adding or removing legs is observed by composables that read
 * it.
 */
package com.dalbevan.app2.models.domain.element

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel

class SubPageFlightSearch(
    override val type: String,
    val data: ThisElementData
): Element {
    /**
     * The three analytics values and keys are non-null, so they must be present even when the
     * matching form, title or legs are null.
     */
    data class ThisElementData(
        val defaultIndex: Int?,
        val id: String?,
        val key: String?,
        val legs: List< Leg>?,
        val multiLegFlightSearchForm: MultiLegFlightSearchForm?,
        val multiLegTitle: String?
        , val multiLegActionAnalytics: AnalyticsSubModel,
        val oneWayFlightSearchForm: OneWayFlightSearchForm?,
        val oneWayTitle: String?,
        val oneWayActionAnalytics: AnalyticsSubModel,
        val roundTripFlightSearchForm: RoundTripFlightSearchForm?,
        val roundTripTitle: String?
        , val roundTripActionAnalytics: AnalyticsSubModel,
        val keys: List<String>
    ) {
        data class MultiLegFlightSearchForm(
            val data: Data?,
            val type: String?
        ){
            /**
             * This is a plain class, not a data class, so equality is by identity. The
             * constructor's data is not kept as a property. It only seeds the leg list: the list
             * holds that same FlightLegViewData object as leg one. When button is null, any source
             * field that is null or lacks a trailingCTA makes the `button!!` fallback throw a
             * NullPointerException during construction. The derived second leg has dismissable
             * null, and an absent placeholder becomes "".
             */
            class Data(val button: ButtonSubModel?, data: FlightLegViewData) {

                // The second leg starts empty, keeping the first leg's placeholders and trailing buttons
                var flightLegViewData: SnapshotStateList<FlightLegViewData> = mutableStateListOf(
                    data,
                    FlightLegViewData(
                        departDateFormField = InputFieldSubModel(placeholder = data.departDateFormField?.placeholder ?: "", trailingCTA = data.departDateFormField?.trailingCTA ?: button!!),
                        departTimeFormField = InputFieldSubModel(placeholder = data.departTimeFormField?.placeholder ?: "", trailingCTA = data.departTimeFormField?.trailingCTA ?: button!!),
                        fromAirportFormField = InputFieldSubModel(placeholder = data.fromAirportFormField?.placeholder ?: "", trailingCTA = data.fromAirportFormField?.trailingCTA ?: button!!),
                        image = data.image?.copy(),

                        passengerFormField = InputFieldSubModel(placeholder = data.passengerFormField?.placeholder ?: "", trailingCTA = data.passengerFormField?.trailingCTA ?: button!!),
                        toAirportFormField = InputFieldSubModel(placeholder = data.toAirportFormField?.placeholder ?: "", trailingCTA = data.toAirportFormField?.trailingCTA ?: button!!),
                    ),
                );
            }
        }

        /**
         * Shared by multi-leg legs and the one-way and round-trip payloads. dismissable defaults
         * to null, so callers that omit it get neither true nor false.
         */
        data class FlightLegViewData(
            val departDateFormField: InputFieldSubModel?,
            val departTimeFormField: InputFieldSubModel?,
            val dismissable: Boolean? = null,
            val fromAirportFormField: InputFieldSubModel?,
            val image: ImageSubModel?,
            val passengerFormField: InputFieldSubModel?,
            val toAirportFormField: InputFieldSubModel?
        )

        data class RoundTripFlightSearchForm(
            val data: Data?,
            val type: String?
        ){
            /**
             * Every field defaults to null, so an empty payload can be built without arguments.
             */
            data class Data(
                val flightLegViewData: FlightLegViewData? = null,
                val flightTripType: String? = null,
                val legs: List<Any>? = null,
                val roundTripFlightLegViewData: RoundTripFlightLegViewData? = null
            )
        }

        /**
         * Holds separate passenger and time fields for each direction, while a single
         * dateRangeFormField covers both dates.
         */
        data class RoundTripFlightLegViewData(
            val dateRangeFormField: InputFieldSubModel?,
            val departPassengersFormField: InputFieldSubModel?,
            val departTimeFormField: InputFieldSubModel?,
            val fromAirportFormField: InputFieldSubModel?,
            val image: ImageSubModel?,
            val returnPassengersFormField: InputFieldSubModel?,
            val returnTimeFormField: InputFieldSubModel?,
            val toAirportFormField: InputFieldSubModel?
        )

        data class OneWayFlightSearchForm(
            val data: Data?,
            val type: String?
        ){
            /**
             * Has the same fields as the round-trip payload but no defaults, so every argument
             * must be passed, even when it is null.
             */
            data class Data(
                val flightLegViewData: FlightLegViewData?,
                val flightTripType: String?,
                val legs: List<Any>?,
                val roundTripFlightLegViewData: RoundTripFlightLegViewData?
            )
        }

        /**
         * A leg here carries only its trip type string.
         */
        data class Leg(
            val tripType: String?
        )
    }
}
