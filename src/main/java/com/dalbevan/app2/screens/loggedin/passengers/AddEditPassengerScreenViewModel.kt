/*
 * Routes the string actions of a server-driven add/edit passenger page: cancel navigates up,
 * submit sends the form to the API, fieldUpdate revalidates the form, and delete decides which
 * confirmation flag to raise. Form values are read fresh each time from the
 * SubPagePassengerAddEdit element in baseState.list, and footer buttons from
 * baseState.stickyFooterElements, so no form state is copied into this class. After a successful
 * edit, the new name and contact details are also written into the FlySearchFlowViewModel's
 * per-leg passenger lists. searchFlowViewModel and passengerId must be assigned before submit or
 * delete run.
 */
package com.dalbevan.app2.screens.loggedin.passengers

import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.dalridex.model.request.PassengerAddEditRequestBodyDTO
import com.dalridex.model.response.ErrorResponse
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.PassengerSubModel
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.SubPagePassengerAddEdit
import com.dalbevan.app2.models.domain.element.TextGroupDoubleIconCTAs
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.findSduiType
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.ButtonViewModel
import kotlinx.coroutines.launch

class AddEditPassengerScreenViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanelManagerService) {

    /**
     * Submit writes edited details into this view model's per-leg passengers, and delete reads the
     * selected leg from it.
     */
    lateinit var searchFlowViewModel: FlySearchFlowViewModel
    /**
     * Blank means a new passenger, so submit calls addPassenger; otherwise it is the id being
     * edited and submit calls updatePassenger. Reading it before assignment throws.
     */
    lateinit var passengerId: String
    var additionalState = AddEditPassengerScreenState()

    override fun screenLevelActionEvent(
        data: String,
        model: AnalyticsSubModel?
    ) {
        when (data) {
            "page_cancel" -> {
                appLevelActionEvent.invoke(AppLevelAction.Up)
            }

            "page_submit" -> {
                // The API calls suspend, so submit runs in viewModelScope and is cancelled along
                // with the view model.
                viewModelScope.launch {
                    // The form is read at submit time, so the values sent are whatever the fields
                    // hold at that moment.
                    val pageData =
                        (findSduiType(
                            "SubPagePassengerAddEdit",
                            baseState.list
                        )[0].first as SubPagePassengerAddEdit).data
                    // The id, profile image and the lead and authorized-user flags come from the
                    // loaded passenger, the other fields come from the form, and isPriceShared
                    // comes from the toggle.
                    val requestDTO = PassengerAddEditRequestBodyDTO(
                        passenger = PassengerSubModel(
                            id = pageData.passenger.id,
                            firstName = pageData.firstNameFormField.text,
                            middleName = pageData.middleNameFormField.text,
                            lastName = pageData.lastNameFormField.text,
                            prefix = pageData.prefixDropdown.data.title,
                            suffix = pageData.suffixDropdown.data.title,
                            phone = pageData.phoneFormField.text,
                            email = pageData.emailFormField.text,
                            profileImage = ImageSubModel(
                                pageData.passenger.profileImage.url,
                                pageData.passenger.profileImage.tintColor
                            ),
                            dateOfBirth = pageData.birthDateFormField.text.let {
                                // Input is taken as month/day/year, so "03/14/1990" becomes
                                // "1990-03-14T00:00:00Z". Text with fewer than three
                                // slash-separated parts fails on indexing and is sent as "", and
                                // any parts after the third are ignored.
                                try {
                                    val month = it.split("/")[0]
                                    val day = it.split("/")[1]
                                    val year = it.split("/")[2]
                                    "$year-$month-${day}T00:00:00Z"
                                } catch (_: Exception) {
                                    ""
                                }

                            },
                            weight = pageData.weightFormField.text.toIntOrNull() ?: 0,
                            isLeadPassenger = pageData.passenger.isLeadPassenger,
                            isPriceShared = pageData.toggle.isSelected,
                            isAuthorizedUser = pageData.passenger.isAuthorizedUser

                        )
                    )
                    val result =
                        if (passengerId.isNotBlank()) {
                            service.updatePassenger(requestDTO)
                        } else {
                            service.addPassenger(requestDTO)
                        }
                    if (result is ApiResult.Success) {
                        // update passenger info across flight legs
                        if (passengerId.isNotBlank()) {
                            // This runs only for an edit. Every leg's list is searched, and legs
                            // without this passenger are left unchanged.
                            searchFlowViewModel.state.listOfPassengerInfoForEachLeg.forEach {
                                // Passengers are matched on the id from the loaded page data. The
                                // inner it is the per-leg passenger.
                                it.passengers.find { it.passengerId == pageData.passenger.id }?.apply {
                                    firstName.value = pageData.firstNameFormField.text
                                    middleName.value = pageData.middleNameFormField.text
                                    lastName.value = pageData.lastNameFormField.text
                                    // This runs after the three name assignments, so displayName
                                    // is evaluated against the updated names.
                                    title.value = this.displayName(true)
                                    phoneNumber = pageData.phoneFormField.text
                                    email = pageData.emailFormField.text
                                }

                            }
                        }


                        // Only a successful save leaves the screen. Every failure branch keeps the
                        // user here with an error flag set.
                        appLevelActionEvent.invoke(AppLevelAction.Up)
                    } else if (result is ApiResult.Failure.HttpFailure) {
                        // A missing body or missing fields give an empty headline and copy and no
                        // buttons, so the modal is still built.
                        val errorData = (result.error as ErrorResponse?)?.data?.data
                        val headline = errorData?.headline ?: ""
                        val copy = errorData?.copy ?: ""
                        val buttons = errorData?.buttons?.map { button ->
                            ButtonViewModel(
                                buttonCTA = button.title,
                                buttonAction = if (button.action.type.length > 0) {
                                    {
                                        // A tap forwards the button's action type, data and
                                        // analytics to elementClickEvent, with an empty list as
                                        // the third argument.
                                        elementClickEvent.invoke(
                                            Pair(button.action.type, button.action.data),
                                            Pair(
                                                button.action.actionAnalytics.trackingTitle,
                                                button.action.actionAnalytics.properties.mapToDomain()
                                            ),
                                            emptyList()
                                        )
                                    }
                                } else {
                                    null
                                },
                                buttonStyleType = button.styleType
                            )
                        } ?: emptyList()
                        // The modal is filled in before httpError is raised, so anything reacting
                        // to the flag sees the new content.
                        baseState.modalError = ModalError(headline, copy, buttons)
                        baseState.httpError = true
                    } else if (result is ApiResult.Failure.NetworkFailure) {
                        // Network failures set only their flag and build no modal.
                        baseState.networkError = true
                    } else if (result is ApiResult.Failure) {
                        // Any other failure type, such as an API or unknown failure, falls back to
                        // the generic flag.
                        baseState.genericError = true
                    }
                }
            }

            "fieldUpdate" -> {
                val pageData =
                    (findSduiType(
                        "SubPagePassengerAddEdit",
                        baseState.list
                    )[0].first as SubPagePassengerAddEdit).data
                // The second button of the first TextGroupDoubleIconCTAs in the sticky footer is
                // the one toggled here. A footer group with fewer than two buttons makes this
                // throw.
                val updateRepresentation =
                    (findSduiType(
                        "TextGroupDoubleIconCTAs",
                        baseState.stickyFooterElements
                    )[0].first as TextGroupDoubleIconCTAs).data.buttons[1]
                // Required fields must be non-blank, and the phone must be either empty or exactly
                // 10 characters.
                if (
                    pageData.firstNameFormField.text.isBlank() ||
                    pageData.lastNameFormField.text.isBlank() ||
                    pageData.birthDateFormField.text.isBlank() ||
                    (pageData.phoneFormField.text.isNotEmpty() && pageData.phoneFormField.text.length != 10)
                ) {
                    // For example, with first name, last name and birth date filled, a phone of
                    // "55512" (5 characters) disables the button, while "" or "5551234567" enables
                    // it.
                    updateRepresentation.enabled = false
                } else if (
                    pageData.firstNameFormField.text.isNotBlank() &&
                    pageData.lastNameFormField.text.isNotBlank() &&
                    pageData.birthDateFormField.text.isNotBlank() &&
                    (pageData.phoneFormField.text.isEmpty() || pageData.phoneFormField.text.length == 10)
                ) {
                    updateRepresentation.enabled = true
                }
                // This runs after the button state is set, so the early return skips nothing. Any
                // non-empty length other than 10 marks the field in error.
                if (pageData.phoneFormField.text.isNotEmpty() && pageData.phoneFormField.text.length != 10) {
                    pageData.phoneFormField.errorMessage = "Use a valid phone number"
                    pageData.phoneFormField.isError = true
                    return
                } else {
                    // A valid or empty phone clears any earlier error.
                    pageData.phoneFormField.errorMessage = ""
                    pageData.phoneFormField.isError = false
                }

            }

            "delete" -> {
                // This checks only the leg chosen by selectedLegIndexForPassengerEdit. first
                // throws if that leg has no passenger with passengerId.
                if(searchFlowViewModel.state.listOfPassengerInfoForEachLeg[searchFlowViewModel.state.selectedLegIndexForPassengerEdit].passengers.first {
                    it.passengerId == passengerId
                }.isLeadPassenger.value) {
                    // A lead passenger does not get the delete dialog. The changeLeadPassenger
                    // flag is raised instead and the method returns.
                    additionalState.changeLeadPassenger = true
                    return
                }
                additionalState.showDeleteDialog = true
            }
        }
    }
}
