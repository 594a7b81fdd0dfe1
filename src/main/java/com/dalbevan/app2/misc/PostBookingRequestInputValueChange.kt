/*
 * Copies newly typed text into the input field value of the post-booking request card whose id
 * matches this element.
 */
package com.dalbevan.app2.misc

import com.dalbevan.app2.models.domain.element.CardPostBookingRequest
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.fly.SearchConfirmationViewModel

import kotlin.jvm.internal.Ref

class PostBookingRequestInputValueChange(
    val searchConfirmationPageVM: Ref.ObjectRef<SearchConfirmationViewModel?>,
    val pageStructure: Element?
) : (String) -> Unit {
    override fun invoke(newString: String) {
        searchConfirmationPageVM.element?.state?.run {
            // The cast runs inside the search, so an empty list, or a null view model, state or
            // list, skips it and writes nothing.
            listOfCardPostBookingRequests?.find {
                it.id == (pageStructure as CardPostBookingRequest).data.id
            }?.inputFieldValue?.value = newString
        }
    }
}
