/*
 * Backs the web-to-case contact form as a server-driven page: the form content lives in
 * WebToCaseViewState, and this view model reads it to enable the submit button, fill in analytics
 * properties and build the submit request. Screen-level actions arrive through
 * screenLevelActionEvent. A "mixpanel" action logs an event enriched with the current field
 * values, and "Button" or "page_submit" posts the form in a coroutine. A successful post sets the
 * success flag and snackbar text on the state, while an HTTP failure fills the error modal in the
 * shared base state.
 */
package com.dalbevan.app2.screens.loggedin.webToCase

import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.dalridex.model.request.SubmitWebToCaseRequestBody
import com.dalridex.model.response.ErrorResponse
import com.dalridex.model.response.element.CardSnackBarDTO
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.ButtonViewModel
import kotlinx.coroutines.launch

/**
 * The dependencies pass straight through to SduiViewModel, and this class adds only the form state
 * and its action handling.
 */
class WebToCaseViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService,
) : SduiViewModel(
    service = service,
    appUserManagerService = appUserManagerService,
    deeplinkManagerService = deeplinkManagerService,
    mixpanelManagerService = mixpanelManagerService
) {

    /**
     * states
     **/
    val state = WebToCaseViewState()

    init {
        // Runs during construction, so the page type reaches the base class once per instance,
        // before any action event can be handled.
        initialize(sduiPageType = SduiPageType.WebToCase)
    }

    /**
     * logic
     **/
    fun checkIfAllRequiredFormFieldsAreEntered() {
        //Disable button unless all required fields are entered
        var allRequiredFieldsAreNotEmpty = true
        // A key counts as filled when it matches no field at all, or when its free-text field is
        // non-empty and any dropdown with the same key has a non-empty first value. For example,
        // keys ["subject", "message"] with a subject chosen and a blank message stop at "message"
        // and disable the button, while an empty key list leaves the button enabled.
        for (keyOfFormField in state.buttonRequiredKeys) {
            val formFieldReference =
                state.listOfFormFields.firstOrNull { it.key == keyOfFormField }

            // An existing but blank free-text field skips this block and counts as missing
            // straight away; otherwise the dropdown list decides.
            if (formFieldReference == null || formFieldReference.fieldCopy.value.isNotEmpty()) {
                val dropdownFieldReference =
                    state.listOfTextValuesForDropdowns.firstOrNull { it.key == keyOfFormField }

                // A key found in neither list, or found only as a filled text field, does not
                // block the button.
                if (dropdownFieldReference == null) {
                    continue
                }

                val isEmpty = dropdownFieldReference.firstTextValue.value.isEmpty()
                if (!isEmpty) {
                    continue
                }
            }
            //a required value is missing
            allRequiredFieldsAreNotEmpty = false
            // One missing value is enough to disable the button, so the loop stops here.
            break
        }
        state.buttonStickyFooterIsEnabled = allRequiredFieldsAreNotEmpty


    }

    override fun screenLevelActionEvent(
        data: String,
        analyticsSubModel: AnalyticsSubModel?
    ) {

        when (data) {

            "mixpanel" -> {

                // Without analytics data there is no title to log, so nothing is tracked.
                if (analyticsSubModel == null) {
                    return
                }

                val propertiesConverted = arrayListOf<KeyValueSubModel>()

                analyticsSubModel.properties.iterator().forEach { keyValuePair ->
                    propertiesConverted.add(keyValuePair)
                }

                // Each dynamic property copies the live value of the form field or dropdown whose
                // key equals its codeKey and logs it under its mixpanelKey. A key that matches
                // both lists adds two entries, and a key that matches neither adds none.
                analyticsSubModel.dynamicProperties.forEach { dynamicPropertyData ->
                    val formFieldDataClassReference =
                        state.listOfFormFields.firstOrNull { it.key == dynamicPropertyData.codeKey }

                    if (formFieldDataClassReference != null) {
                        propertiesConverted.add(
                            KeyValueSubModel(
                                dynamicPropertyData.mixpanelKey,
                                true,
                                formFieldDataClassReference.fieldCopy.value
                            )
                        )
                    }

                    val dropDownReference =
                        state.listOfTextValuesForDropdowns.firstOrNull { it.key == dynamicPropertyData.codeKey }

                    if (dropDownReference != null) {
                        propertiesConverted.add(
                            KeyValueSubModel(
                                dynamicPropertyData.mixpanelKey,
                                true,
                                dropDownReference.firstTextValue.value
                            )
                        )

                        // Ends only this item's lambda and moves on to the next dynamic property;
                        // it does not leave screenLevelActionEvent.
                        return@forEach
                    }
                }

                logMixpanelEvent(
                    analyticsSubModel.trackingTitle,
                    propertiesConverted
                )
            }

            "Button", "page_submit" -> {
                // The submit call suspends, so it runs in viewModelScope and is tied to this view
                // model's lifetime.
                viewModelScope.launch {
                    //functionality when a button is pressed

                    var fieldKey: String = ""
                    var subSubKey: String = ""

                    //if the subject is an upcoming flight, send the data associated with the selected flight
                    val subjectDropdownType =
                        state.listOfTextValuesForDropdowns.firstOrNull { it.key == "subject" }
                    // Flight keys are sent only for this subject value; for every other subject,
                    // both keys stay empty.
                    if (subjectDropdownType?.firstTextValue?.value == "Upcoming Flight") {

                        //Find the flight dropdown data
                        val dropDownFormField = state.listOfDropdownFormFields.firstOrNull {
                            // The flight list is taken from the first conditional dropdown under
                            // the subject field.
                            it.key == "subject"
                        }?.conditionalDropdowns?.get(0)?.dropDownFormField

                        //Find the index of what was selected in the second drop down
                        val indexOfItem = dropDownFormField?.items?.indexOf(
                            state.listOfTextValuesForDropdowns.firstOrNull {
                                // For example, items [A, B, C] with B selected give index 1, so
                                // element 1 of webToCaseAssociatedData supplies both keys. A
                                // selection not found in items gives -1, which getOrNull turns
                                // into empty keys, and a missing dropdown falls back to index 0.
                                it.key == "subject"
                            }?.secondTextValue?.value ?: ""
                        ) ?: 0

                        //use that index to find the corresponding fields from the associated data object list
                        fieldKey =
                            dropDownFormField?.webToCaseAssociatedData?.getOrNull(indexOfItem)?.first
                                ?: ""

                        subSubKey =
                            dropDownFormField?.webToCaseAssociatedData?.getOrNull(indexOfItem)?.second
                                ?: ""

                    }


                    // The chosen subject text, or an empty string if there is no subject dropdown,
                    // becomes the request's first argument, alongside the message field's text.
                    val firstTextValueRef =
                        state.listOfTextValuesForDropdowns.firstOrNull { it.key == "subject" }?.firstTextValue?.value
                            ?: ""


                    val requestBody = SubmitWebToCaseRequestBody(
                        firstTextValueRef,
                        state.listOfFormFields.firstOrNull { it.key == "message" }?.fieldCopy?.value
                            ?: "",
                        fieldKey,
                        subSubKey
                    )

                    //submit form
                    val submitResult = service.submitWebToCase(requestBody)

                    //check result
                    when (submitResult) {
                        is ApiResult.Success -> {
                            // Set for every success response, whether or not a snackbar comes
                            // back.
                            state.submitWasSuccessful = true

                            //display success message
                            val successDto = submitResult.value?.data
                            // The type string is checked before the cast to CardSnackBarDTO; any
                            // other success payload type leaves snackBarMessage unchanged.
                            if (successDto?.type == "CardSnackbar") {
                                state.snackBarMessage =
                                    (successDto as CardSnackBarDTO).data.copy
                            }
                        }

                        is ApiResult.Failure.NetworkFailure -> {

                        }

                        is ApiResult.Failure.ApiFailure -> {

                        }

                        is ApiResult.Failure.UnknownFailure -> {

                        }

                        is ApiResult.Failure.HttpFailure -> {
                            // The error body is read as a nullable ErrorResponse, so a missing
                            // body yields a modal with an empty header, an empty body and no
                            // buttons.
                            val errorResponse = submitResult.error as ErrorResponse?

                            val headlineString = errorResponse?.data?.data?.headline
                            val copyString = errorResponse?.data?.data?.copy
                            val listOfButtons = errorResponse?.data?.data?.buttons?.map { model ->
                                ButtonViewModel(
                                    buttonCTA = model.title,
                                    buttonAction = when {
                                        // Buttons with a blank action type get no click handler;
                                        // the others pass the action's type, data and analytics to
                                        // elementClickEvent with an empty extra list.
                                        model.action.type.isNotEmpty() -> {
                                            {
                                                elementClickEvent(
                                                    Pair(
                                                        model.action.type,
                                                        model.action.data
                                                    ),
                                                    Pair(
                                                        model.action.actionAnalytics.trackingTitle,
                                                        model.action.actionAnalytics.properties.mapToDomain()
                                                    ),
                                                    listOf()
                                                )
                                            }

                                        }

                                        else -> null

                                    },
                                    buttonStyleType = model.styleType
                                )

                            } ?: listOf()

                            //set data to error modal type
                            baseState.modalError = ModalError(
                                header = headlineString ?: "",
                                body = copyString ?: "",
                                listOfButtons = listOfButtons
                            )
                            // The modal content is filled in before httpError is raised.
                            baseState.httpError = true

                        }
                    }

                }

            }

            else -> {
                //do nothing

            }

        }
    }


}
