/*
 * Holds the data for a flight search sub-page element as nested immutable data classes with no
 * behaviour of their own. The outer class fills the type and data members of Element, and
 * ThisElementData fills keys of Data. ThisElementData carries one optional form each for
 * multi-leg, one-way and round-trip searches, with a title and an analytics model beside each.
 * Each form wraps a type string and a nested Data of field models. Every property has a default,
 * so every class can be built with no arguments.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.AnalyticsSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.InputFieldSubModel

/**
 * Both parameters have defaults, type an empty string and data an empty ThisElementData, so a
 * no-argument instance holds no form at all.
 */
class SubPageFlightSearchDTO(override val type: String = "", override val data: ThisElementData = ThisElementData()) :
    Element {
    /**
     * Forms, titles and ids default to null, but the three analytics models default to fresh
     * AnalyticsSubModel instances and keys to an empty list, so readers must null-check forms but
     * not analytics.
     */
    data class ThisElementData(
        val defaultIndex: Int? = null,
        val id: String? = null,
        val key: String? = null,
        val legs: List<Leg>? = null,
        val multiLegFlightSearchForm: MultiLegFlightSearchForm? = null,
        val multiLegTitle: String? = null,
        val multiLegActionAnalytics: AnalyticsSubModel = AnalyticsSubModel(),
        val oneWayFlightSearchForm: OneWayFlightSearchForm? = null,
        val oneWayTitle: String? = null,
        val oneWayActionAnalytics: AnalyticsSubModel = AnalyticsSubModel(),
        val roundTripFlightSearchForm: RoundTripFlightSearchForm? = null,
        val roundTripTitle: String? = null,
        val roundTripActionAnalytics: AnalyticsSubModel = AnalyticsSubModel(),
        override val keys: List<String> = listOf()
    ) : Data {
        data class Leg(
            val tripType: String? = null
        )

        data class MultiLegFlightSearchForm(
            val data: Data? = null,
            val type: String? = null
        ) {
            /**
             * Unlike the one-way and round-trip data, this holds a button and no round-trip view
             * data; its legs list is typed Any, so elements need casting.
             */
            data class Data(
                val button: ButtonSubModel? = null,
                val flightLegViewData: FlightLegViewData? = null,
                val flightTripType: String? = null,
                val legs: List<Any>? = null
            )
        }

        data class OneWayFlightSearchForm(
            val data: Data? = null,
            val type: String? = null
        ) {
            /**
             * Has the same four fields as the round-trip form's Data but is a separate type, so a
             * change to one does not reach the other.
             */
            data class Data(
                val flightLegViewData: FlightLegViewData? = null,
                val flightTripType: String? = null,
                val legs: List<Any>? = null,
                val roundTripFlightLegViewData: RoundTripFlightLegViewData? = null
            )
        }

        data class RoundTripFlightSearchForm(
            val data: Data? = null,
            val type: String? = null
        ) {
            data class Data(
                val flightLegViewData: FlightLegViewData? = null,
                val flightTripType: String? = null,
                val legs: List<Any>? = null,
                val roundTripFlightLegViewData: RoundTripFlightLegViewData? = null
            )
        }

        /**
         * Differs from FlightLegViewData by one date range field in place of a depart date,
         * separate depart and return passenger and time fields, and no dismissable part.
         */
        data class RoundTripFlightLegViewData(
            val dateRangeFormField: InputFieldSubModel? = null,
            val departPassengersFormField: InputFieldSubModel? = null,
            val departTimeFormField: InputFieldSubModel? = null,
            val fromAirportFormField: InputFieldSubModel? = null,
            val image: ImageSubModel? = null,
            val returnPassengersFormField: InputFieldSubModel? = null,
            val returnTimeFormField: InputFieldSubModel? = null,
            val toAirportFormField: InputFieldSubModel? = null
        )

        /**
         * Describes a leg with a single depart date; all three forms' Data classes use it.
         */
        data class FlightLegViewData(
            val departDateFormField: InputFieldSubModel? = null,
            val departTimeFormField: InputFieldSubModel? = null,
            val dismissable: Dismissable? = null,
            val fromAirportFormField: InputFieldSubModel? = null,
            val image: ImageSubModel? = null,
            val passengerFormField: InputFieldSubModel? = null,
            val toAirportFormField: InputFieldSubModel? = null
        ) {
            data class Dismissable(
                val image: Image? = null
            ) {
                data class Image(
                    val tintColor: String? = null,
                    val url: String? = null
                )
            }
        }
    }
}
