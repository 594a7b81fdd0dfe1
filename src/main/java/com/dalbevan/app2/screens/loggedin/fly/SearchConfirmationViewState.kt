/*
 * Holds the search-confirmation screen's Compose-observable UI state: navigation flags, booking
 * requests, the reservation id, and the bottom sheet's content, form fields and button enablement.
 * A change to any of these values recomposes the composables that read it.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.electra.composables.bottomsheets.InputFieldDomainModel

class SearchConfirmationViewState {

    var pageNextInvoked by mutableStateOf(false)
    var pageBackInvoked by mutableStateOf(false)

    /**
     * Starts with one default request, so the list is not empty at first.
     */
    var listOfCardPostBookingRequests = mutableStateListOf(
        CardPostBookingRequestDataClass(
        )
    )

    var reservationId by mutableStateOf("")

    var showBottomSheet by mutableStateOf(false)

    var bottomSheetContentList = mutableStateListOf<Element>()

    var bottomSheetStickyFooterContentList = mutableStateListOf<Element>()

    var bottomSheetPhoneFormField = mutableStateOf(InputFieldDomainModel())
    var bottomSheetEmailFormField = mutableStateOf(InputFieldDomainModel())

    var isBottomSheetButtonEnabled by mutableStateOf(false)

}
