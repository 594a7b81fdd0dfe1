/*
 * Adds one leg to a multi-leg flight search form each time it is called as a no-argument function.
 * It first reports a screen-level event to the view model. It then changes the page structure's
 * flightLegViewData list in place, so anything holding that same list sees the new leg. Each field
 * of the new leg is built from the matching field of the current last leg.
 */
package com.dalbevan.app2.mapper.domain_to_composable

import com.dalbevan.app2.models.domain.element.SubPageFlightSearch
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel
import com.dalbevan.app2.screens.loggedin.fly.FlyScreenViewModel

/**
 * Appends a new flight leg that reuses the placeholders and trailing CTAs of the last leg,
 * falling back to [button] where the last leg has no trailing CTA.
 */
data class AddFlightLegAction(
    val flyScreenVM: FlyScreenViewModel?,
    val pageStructure: SubPageFlightSearch,
    val button: ButtonSubModel?,
) : () -> Unit {

    override fun invoke() {
        // flyScreenVM must be non-null here, or invoke throws before the list is touched; the
        // event key "addleg_" is sent with a null second argument.
        flyScreenVM!!.screenLevelActionEvent("addleg_", null)
        // The form and its data must both be present, and the list must hold at least one leg,
        // because last() throws on an empty list.
        val flightLegViewData = pageStructure.data.multiLegFlightSearchForm!!.data!!.flightLegViewData
        // Missing placeholders become empty strings, and a missing CTA falls back to button, which
        // must then be non-null. The image is a copy() of the last leg's image, or null when that
        // leg has none.
        flightLegViewData.add(
            SubPageFlightSearch.ThisElementData.FlightLegViewData(
                departDateFormField = InputFieldSubModel(
                    placeholder = flightLegViewData.last().departDateFormField?.placeholder ?: "",
                    trailingCTA = flightLegViewData.last().departDateFormField?.trailingCTA
                        ?: button!!
                ),
                departTimeFormField = InputFieldSubModel(
                    placeholder = flightLegViewData.last().departTimeFormField?.placeholder ?: "",
                    trailingCTA = flightLegViewData.last().departTimeFormField?.trailingCTA
                        ?: button!!
                ),
                fromAirportFormField = InputFieldSubModel(
                    placeholder = flightLegViewData.last().fromAirportFormField?.placeholder ?: "",
                    trailingCTA = flightLegViewData.last().fromAirportFormField?.trailingCTA
                        ?: button!!
                ),
                image = flightLegViewData.last().image?.copy(),
                passengerFormField = InputFieldSubModel(
                    placeholder = flightLegViewData.last().passengerFormField?.placeholder ?: "",
                    trailingCTA = flightLegViewData.last().passengerFormField?.trailingCTA
                        ?: button!!
                ),
                toAirportFormField = InputFieldSubModel(
                    placeholder = flightLegViewData.last().toAirportFormField?.placeholder ?: "",
                    trailingCTA = flightLegViewData.last().toAirportFormField?.trailingCTA
                        ?: button!!
                )
            )
        )
    }

}
