/*
 * Makes the chosen passenger the lead, or only closes the dialog when they are already the
 * selected lead. Otherwise it notifies the parent through passedDownEvent. In each of three
 * observable passenger lists, it clears the lead flag on the previously selected lead and sets the
 * flag on the chosen passenger. It also edits the element's selection list in place. The dialog
 * flag is cleared on both paths.
 */
package com.dalbevan.app2.mapper.domain_to_composable

import androidx.compose.runtime.MutableState
import com.dalbevan.app2.models.domain.element.SubPagePassengerSelection
import com.dalbevan.app2.models.domain.element.submodels.DynamicPropertiesSubModel
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel
import com.dalbevan.app2.models.domain.element.submodels.PassengerSubModel

data class SwapLeadPassengerAction(
    val element: SubPagePassengerSelection,
    val passenger: PassengerSubModel,
    val passedDownEvent: (Pair<String, String>, Pair<String, List<KeyValueSubModel>>, List<DynamicPropertiesSubModel>) -> Unit,
    val showLeadSwapDialog: MutableState<Boolean>,
    val list1Passengers: MutableState<List<PassengerSubModel>?>,
    val list2Passengers: MutableState<List<PassengerSubModel>?>,
    val list3Passengers: MutableState<List<PassengerSubModel>?>,
) : () -> Unit {

    override fun invoke() {
        // The cast requires the selection to be a MutableList at runtime, or it throws
        // ClassCastException. The later edits mutate this same list inside element.data.
        val selectedPassengers = element.data.selectedPassengers as MutableList<PassengerSubModel>
        // already the selected lead passenger: only dismiss the dialog
        if (passenger.selected(selectedPassengers) && passenger.isLeadPassenger) {
            showLeadSwapDialog.value = false
        } else {
            // make this passenger the lead
            passedDownEvent.invoke(
                Pair("screenAction", "somethingChanged"), // screen level action key and value
                Pair("", emptyList()), // element level data action response
                emptyList() // table level data action response
            )

            // Only the first selected passenger flagged as lead is taken; this is null when none
            // is flagged.
            val lastSelectedPassengerWasLead =
                selectedPassengers.firstOrNull { it.isLeadPassenger }

            // Each list is rebuilt with map and reassigned, so a new value is written to the
            // state; a null list stays null.
            list1Passengers.value = list1Passengers.value?.map {
                if (it.id == (lastSelectedPassengerWasLead?.id ?: "")) {
                    it.copy(isLeadPassenger = false)
                } else {
                    it
                }
            }
            list2Passengers.value = list2Passengers.value?.map {
                if (it.id == (lastSelectedPassengerWasLead?.id ?: "")) {
                    it.copy(isLeadPassenger = false)
                } else {
                    it
                }
            }
            list3Passengers.value = list3Passengers.value?.map {
                if (it.id == (lastSelectedPassengerWasLead?.id ?: "")) {
                    it.copy(isLeadPassenger = false)
                } else {
                    it
                }
            }
            // The old lead leaves the selection entirely; remove drops the first element equal to
            // it.
            lastSelectedPassengerWasLead?.let { selectedPassengers.remove(it) }

            // This runs after the clearing pass, so if the chosen passenger was also the old lead,
            // their flag ends up true.
            list1Passengers.value = list1Passengers.value?.map {
                if (it.id == passenger.id) {
                    it.copy(isLeadPassenger = true)
                } else {
                    it
                }
            }
            list2Passengers.value = list2Passengers.value?.map {
                if (it.id == passenger.id) {
                    it.copy(isLeadPassenger = true)
                } else {
                    it
                }
            }
            list3Passengers.value = list3Passengers.value?.map {
                if (it.id == passenger.id) {
                    it.copy(isLeadPassenger = true)
                } else {
                    it
                }
            }
            // Every entry with the chosen id is dropped before one lead-flagged copy is appended.
            // The chosen passenger then appears once, at the end of the selection.
            selectedPassengers.removeAll { it.id == passenger.id }
            selectedPassengers.add(passenger.copy(isLeadPassenger = true))
            // The dialog closes only after all list and selection updates are done.
            showLeadSwapDialog.value = false

        }
    }
}
