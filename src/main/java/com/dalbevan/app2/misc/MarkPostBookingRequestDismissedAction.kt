/*
 * Marks the post-booking request card whose id matches this element as dismissed by the user,
 * inside the search confirmation view model's state.
 */
package com.dalbevan.app2.misc

import com.dalbevan.app2.models.domain.element.CardPostBookingRequest
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.fly.SearchConfirmationViewModel

import kotlin.jvm.internal.Ref

class MarkPostBookingRequestDismissedAction(
    val searchConfirmationPageVM: Ref.ObjectRef<SearchConfirmationViewModel?>,
    val pageStructure: Element?
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the view model or its state is null; otherwise pageStructure must be a
        // CardPostBookingRequest, or the cast throws.
        searchConfirmationPageVM.element?.state?.run {
            val idToLookFor: String? =
                (pageStructure as CardPostBookingRequest).data.id
            listOfCardPostBookingRequests.find { it.id == idToLookFor }?.isDismissedByUser?.value =
                true
        }
    }
}
