/*
 * Loads a server-driven page for a chosen page type and copies the result into one shared, mutable
 * screen state. A subclass calls initialize with a page type, which stores it and starts loadPage.
 * loadPage picks the API call by page type, maps the reply to domain objects, and then either
 * replaces the state's elements, titles and footer and logs analytics, or sets an error flag or
 * modal for the kind of failure. The first finished load only marks the state as loaded. Each
 * later load also sets and clears the refreshing flag and then calls the refreshComplete hook.
 */
package com.dalbevan.app2.screens

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalridex.PegasusApiService
import com.dalridex.model.request.PassengerSelectRequestBodyDTO
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.ErrorResponse
import com.dalbevan.app2.models.domain.Page
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.ButtonViewModel
import kotlinx.coroutines.launch

/**
 * Subclasses supply the page type through initialize and can react to finished reloads by
 * overriding refreshComplete.
 */
abstract class SduiViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : WUBaseViewModel(
    service,
    appUserManagerService,
    mixpanelManagerService
) {

    /**
     * Must be set by initialize before loadPage runs, because the launched coroutine reads it and
     * would throw UninitializedPropertyAccessException otherwise.
     */
    lateinit var sduiPageType: SduiPageType
    val apiService: PegasusApiService = service
    /**
     * The state is changed in place by loadPage rather than replaced, so anything holding this
     * instance sees every update.
     */
    var baseState = TypicalScreenViewState()

    fun initialize(sduiPageType: SduiPageType) {
        this.sduiPageType = sduiPageType

        loadPage()
    }

    fun loadPage(): Unit {
        // Only reloads are flagged as refreshing, so the first load is not shown as a
        // pull-to-refresh.
        if (baseState.initialLoadComplete) {
            baseState.isRefreshing = true
        }

        viewModelScope.launch {
            // Because this when is used as an expression, it must cover every page type, so a new
            // SduiPageType needs its own branch here before the code compiles.
            val pageData: ApiResult<Page, ErrorResponse> = when (sduiPageType) {
                SduiPageType.Account -> apiService.getAccountPage()
                SduiPageType.Home -> apiService.dashboard()
                SduiPageType.MyTrips -> apiService.getMyTripsPageContent()
                SduiPageType.WebToCase -> apiService.getWebToCasePageContent()
                SduiPageType.PassengerCountPickerBottomSheet -> apiService.getPassengerCountPickerPage()
                SduiPageType.DatePickerBottomSheet -> apiService.getDatePickerPage()
                SduiPageType.Faq -> apiService.getFAQPageContent()
                SduiPageType.Fly -> apiService.getFlyPage()
                SduiPageType.Member -> apiService.getMemberPage()
                SduiPageType.Hub -> apiService.hub()
                SduiPageType.CallUs -> apiService.getCallUsContent()
                is SduiPageType.Article -> {
                    apiService.getNewsArticle(
                        ""
                    )
                }

                SduiPageType.Concierge -> apiService.getConciergePage()
                SduiPageType.Inspirato -> apiService.getInspiratoPage()
                SduiPageType.ViewAllNews -> apiService.getViewAllNewsPage()
                SduiPageType.SelectPaymentMethodBottomSheet -> apiService.getSelectPaymentPage()
                is SduiPageType.AddEditPassengerScreen -> {
                    // An explicit cast is needed because sduiPageType is a mutable property, which
                    // Kotlin will not smart-cast after the is check.
                    val passengerId = (sduiPageType as SduiPageType.AddEditPassengerScreen).passengerId
                    // A blank id opens the add form, otherwise the existing passenger is edited
                    if (passengerId.isNullOrBlank()) {
                        apiService.addPassengerPage()
                    } else {
                        // The id is parsed with toInt, so a non-numeric id such as "abc" throws
                        // NumberFormatException inside the coroutine.
                        apiService.editPassengerPage(passengerId.toInt(), 1)
                    }
                }

                is SduiPageType.AddEditPetScreen -> {
                    // Uses the same rule as the passenger branch: a null or blank id requests the
                    // add form, any other id requests the edit page for that number.
                    val passengerId = (sduiPageType as SduiPageType.AddEditPetScreen).passengerId
                    if (passengerId.isNullOrBlank()) {
                        apiService.addPetPage()
                    } else {
                        apiService.editPetPage(
                            passengerId.toInt(),
                            1
                        )
                    }
                }

                is SduiPageType.AlternateAirport -> apiService.getAlternateAirports(
                    (sduiPageType as SduiPageType.AlternateAirport).aiportCode.orEmpty()
                )

                is SduiPageType.SelectPassengersScreen -> apiService.getPassengerSelectionPage(
                    (sduiPageType as SduiPageType.SelectPassengersScreen).body
                        ?: PassengerSelectRequestBodyDTO(selectedPassengers = listOf(), selectedPets = listOf())
                )
            }.mapToDomain()

            when (pageData) {
                is ApiResult.Success -> {
                    // Clearing before adding replaces the previous elements, so a reload does not
                    // append duplicates; the sticky footer is replaced the same way below.
                    baseState.list.clear()
                    baseState.list.addAll(pageData.value.elements)
                    baseState.screenTitle = pageData.value.metadata.pageTitle
                    baseState.screenSubtitle = pageData.value.metadata.pageSubtitle
                    baseState.stickyFooterElements.clear()
                    baseState.stickyFooterElements.addAll(pageData.value.metadata.stickyFooterContent.elements)

                    mixpanelManagerService.logMixpanelEvent(
                        pageData.value.pageAnalytics.trackingTitle,
                        pageData.value.pageAnalytics.properties
                    )
                }

                is ApiResult.Failure.NetworkFailure -> {
                    baseState.networkError = true
                }

                is ApiResult.Failure.HttpFailure -> {
                    val errorData = pageData.error

                    // A null error body, or null fields inside it, yields a modal with empty
                    // header and body text and no buttons.
                    baseState.modalError = ModalError(
                        header = errorData?.data?.headline ?: "",
                        body = errorData?.data?.copy ?: "",
                        listOfButtons = errorData?.data?.buttons?.map {
                            // A button gets a click action only when its action type is non-empty,
                            // and otherwise gets null. The action forwards the type and data, the
                            // analytics title and properties, and an empty list to
                            // elementClickEvent.
                            ButtonViewModel(
                                buttonCTA = it.title,
                                buttonAction = if (it.action.type.isNotEmpty()) {
                                    {
                                        elementClickEvent.invoke(
                                            Pair(
                                                it.action.type,
                                                it.action.data
                                            ),
                                            Pair(
                                                it.action.actionAnalytics.trackingTitle,
                                                it.action.actionAnalytics.properties,
                                            ),
                                            listOf()
                                        )
                                    }
                                } else {
                                    null
                                },
                                buttonStyleType = it.styleType
                            )
                        }
                            ?: listOf()

                    )
                    baseState.httpError = true
                }

                is ApiResult.Failure.ApiFailure -> {
                    baseState.genericError = true
                }

                is ApiResult.Failure.UnknownFailure -> {
                    // Unknown failures are reported to Crashlytics with their message and then
                    // shown through the same generic error flag as API failures.
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Unknown Failure: " + (pageData.error.message ?: "")))
                    baseState.genericError = true
                }
            }

            // This runs after every outcome, failures included. Example: on the first call
            // initialLoadComplete is false, so it becomes true and refreshComplete is not called.
            // On the second call isRefreshing was set to true at the start, is cleared here, and
            // then refreshComplete runs.
            if (baseState.initialLoadComplete) {
                baseState.isRefreshing = false
                refreshComplete()
            } else {
                baseState.initialLoadComplete = true
            }
        }
    }

    /**
     * Empty by default. Subclasses override it to act after a reload finishes; it is never called
     * for the first load.
     */
    open fun refreshComplete() {}
}
