package com.dalbevan.app2.misc

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import com.google.accompanist.insets.navigationBarsPadding
import com.dalbevan.app2.mapper.domain_to_composable.BuildSubPagePassengerPicker
import com.dalbevan.app2.mapper.domain_to_composable.SubPagePassengerSelectionMapper
import com.dalbevan.app2.models.domain.element.*
import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.DynamicPropertiesSubModel
import com.dalbevan.app2.models.domain.element.submodels.FlightSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel
import com.dalbevan.app2.models.domain.element.submodels.LineItemSubModel
import com.dalbevan.app2.models.domain.element.submodels.NavigationItemSubModel
import com.dalbevan.app2.models.domain.element.submodels.StepperSubModel
import com.dalbevan.app2.screens.WUBaseViewModel
import com.dalbevan.app2.screens.loggedin.fly.CardPostBookingRequestDataClass
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.SearchConfirmationViewModel
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import com.dalbevan.app2.screens.loggedin.home.ProgProfilingMultiSelectCard
import com.dalbevan.app2.screens.loggedin.home.ProgProfilingNumberPickerCard
import com.dalbevan.app2.screens.loggedin.home.ProgProfilingSingleSelectCard
import com.dalbevan.app2.screens.loggedin.home.ProgProfilingThreeOptionPickerCard
import com.dalbevan.app2.screens.loggedin.webToCase.DropDownFormFieldTextValues
import com.dalbevan.app2.screens.loggedin.webToCase.FormFieldFreeTypeDataClass
import com.dalbevan.app2.screens.loggedin.webToCase.WebToCaseViewModel
import com.dalbevan.electra.composables.CardSnackBar
import com.dalbevan.electra.composables.ConditionalDropdownFormField
import com.dalbevan.electra.composables.DropdownFormField
import com.dalbevan.electra.composables.ImageByUrl
import com.dalbevan.electra.composables.ImageDataClass
import com.dalbevan.electra.composables.SectionIconAndTextAndPageContent
import com.dalbevan.electra.composables.SegmentIconAndText
import com.dalbevan.electra.composables.SelectableItem
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import java.time.LocalTime
import kotlin.jvm.internal.Ref

private typealias ElementClickEvent = (Pair<String, String>, Pair<String, List<KeyValueSubModel>>, List<DynamicPropertiesSubModel>) -> Unit

/**
 * Draws one server element with the composable that matches its type. Every click is passed on as
 * elementClickEvent(Pair(action type, action data), Pair(tracking title, properties), dynamic
 * properties). Containers and carousels draw their inner elements through PageStructure again.
 * pageViewModel is the page's view model (the home, web-to-case and confirmation cards keep their
 * state there); sharedFlowViewModel is the booking flow's one, when the page is part of it.
 */
@Composable
fun PageStructure(
    element: Element,
    elementClickEvent: (Pair<String, String>, Pair<String, List<KeyValueSubModel>>, List<DynamicPropertiesSubModel>) -> Unit,
    isEditable: Boolean = false,
    navBarAdjacent: Boolean = false,
    sharedFlowViewModel: WUBaseViewModel? = null,
    pageViewModel: ViewModel? = null,
) {
    // The card parts read the page's view model through these refs; a page of another kind
    // leaves them empty and the parts then change nothing.
    val homeScreenViewModel = Ref.ObjectRef<HomeScreenViewModel>()
    (pageViewModel as? HomeScreenViewModel)?.let { homeScreenViewModel.element = it }
    val webToCaseVM = Ref.ObjectRef<WebToCaseViewModel?>()
    webToCaseVM.element = pageViewModel as? WebToCaseViewModel
    val searchConfirmationPageVM = Ref.ObjectRef<SearchConfirmationViewModel?>()
    searchConfirmationPageVM.element = pageViewModel as? SearchConfirmationViewModel

    val child: @Composable (Element) -> Unit = {
        PageStructure(it, elementClickEvent, isEditable, navBarAdjacent, sharedFlowViewModel, pageViewModel)
    }
    val bottomPadding = if (navBarAdjacent) Modifier.navigationBarsPadding() else Modifier

    Column(modifier = bottomPadding.fillMaxWidth()) {
        when (element) {
            is ButtonSingleCTAButton -> ElementCard(elementClickEvent, buttons = listOf(element.data.button))

            is CardAccordionHighMidPriorityAlert -> Expandable(
                listOf(element.data.title), element.data.image, element.data.isExpandedByDefault, !element.data.isAccordionDisabled,
            ) { child(element.data.element) }

            is CardAircraftBookAgain -> ElementCard(
                elementClickEvent, flightTexts(element.data.flight), element.data.centerIconImage,
                listOf(element.data.button), element.data.surfaceAction,
            )

            is CardAircraftDetails -> ElementCard(
                elementClickEvent,
                listOf(element.data.title, element.data.headline) + element.data.items.map { it.title },
                element.data.images.firstOrNull(), surfaceAction = element.data.surfaceAction,
            )

            is CardAirportSearchDashboard -> element.data.let {
                ElementCard(
                    elementClickEvent,
                    listOf(it.departureTitle, it.departureSubtitle, it.destinationTitle, it.destinationSubtitle),
                    buttons = listOf(it.departureButton, it.destinationButton, it.button),
                )
            }

            is CardDayOfFlightContact -> ElementCard(elementClickEvent, listOf(element.data.title, element.data.subtitle)) {
                InputField(element.data.phoneFormField, isEditable)
                InputField(element.data.emailFormField, isEditable)
            }

            is CardEventsImageTitleHeadlineSubCopyLocationDateCTA -> element.data.let {
                ElementCard(elementClickEvent, listOf(it.title, it.headline, it.copy), it.image, listOf(it.button), it.surfaceAction)
            }

            is CardFlightDeal -> element.data.let {
                ElementCard(
                    elementClickEvent,
                    flightTexts(it.flight) + listOf(
                        it.savingsTitle, it.aircraftTypeTitle, it.aircraftTypeLine1, it.aircraftTypeLine2,
                        it.paxAvailabilityLine1, it.paxAvailabilityLine2, it.price, it.additionalFeesText,
                        it.estimatedPriceDisclaimerText,
                    ),
                    it.flightDealTypeIcon, listOf(it.button), it.surfaceAction,
                )
            }

            is CardFlightItinerarySummary -> element.data.let {
                ElementCard(
                    elementClickEvent,
                    listOf(
                        it.flightDateCopy, it.departureTitle, it.departureAirportName, it.departureTime,
                        it.arrivalTitle, it.arrivalAirportName, it.estimatedArrivalTime, it.totalFlightTime, it.fuelStopCopy,
                    ),
                    it.departureImage,
                )
            }

            is CardFlightSelectionSummary -> element.data.let {
                ElementCard(
                    elementClickEvent,
                    it.items.flatMap { item -> flightTexts(item.flight) } + listOf(
                        it.fleetTitle, it.aircraftTypeLine1, it.aircraftTypeLine2, it.paxAvailabilityTitle, it.paxAvailability,
                    ),
                    it.images.firstOrNull(), surfaceAction = it.surfaceAction,
                )
            }

            is CardHeadlineSearchSelectCTADismissMultiSelect -> {
                val isVisible = remember { PageStructureIsVisible2() }
                // The dashboard keeps each card's items and search text in its state; the card is
                // added there on first drawing.
                val card = remember(element) {
                    homeScreenViewModel.element?.homeState?.progProfilingMultiSelectCards?.let { cards ->
                        cards.firstOrNull { it.id.value == element.data.id } ?: element.data.items.map { it.toSelectableItem() }.let { items ->
                            ProgProfilingMultiSelectCard(
                                id = mutableStateOf(element.data.id),
                                originalListOfItems = items,
                                listOfItemsToShow = items.toMutableStateList(),
                                searchType = mutableStateOf(element.data.searchCardType),
                            ).also { cards.add(it) }
                        }
                    }
                }
                if (isVisible.value) {
                    ElementCard(elementClickEvent, listOf(element.data.headline)) {
                        DismissButton(element.data.dismissable, ClearAnswerAndSubmit(homeScreenViewModel, element, isVisible))
                        SearchField(card?.inputFieldValue, element.data.searchField, NetworkModelToComposableKtPageStructure78Lambda6(homeScreenViewModel, element))
                        card?.listOfItemsToShow?.forEach { item ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Checkbox(checked = item.isSelected.value, onCheckedChange = { item.isSelected.value = it })
                                Text(item.itemText)
                            }
                        }
                        CardButton(element.data.button) {
                            NetworkModelToComposableKtPageStructure78Lambda7(homeScreenViewModel, element, isVisible)
                                .invoke(card?.listOfItemsToShow?.filter { it.isSelected.value }?.map { it.id } ?: emptyList<String>())
                        }
                    }
                }
            }

            is CardHeadlineSearchSelectCTADismissSingleSelect -> {
                val isVisible = remember { PageStructureIsVisible4() }
                val card = remember(element) {
                    homeScreenViewModel.element?.homeState?.progProfilingSingleSelectCards?.let { cards ->
                        cards.firstOrNull { it.id.value == element.data.id } ?: element.data.items.map { it.toSelectableItem() }.let { items ->
                            ProgProfilingSingleSelectCard(
                                id = mutableStateOf(element.data.id),
                                originalListOfItems = items,
                                listOfItemsToShow = items.toMutableStateList(),
                                searchType = mutableStateOf(element.data.searchCardType),
                            ).also { cards.add(it) }
                        }
                    }
                }
                if (isVisible.value) {
                    val selectItem = NetworkModelToComposableKtPageStructure88Lambda5(homeScreenViewModel, element)
                    ElementCard(elementClickEvent, listOf(element.data.headline)) {
                        DismissButton(element.data.dismissable, NetworkModelToComposableKtPageStructure88Lambda1(homeScreenViewModel, element, isVisible))
                        SearchField(card?.inputFieldValue, element.data.searchField, NetworkModelToComposableKtPageStructure88Lambda7(homeScreenViewModel, element))
                        card?.listOfItemsToShow?.forEach { item ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                RadioButton(selected = item.isSelected.value, onClick = { selectItem(item.id) })
                                Text(item.itemText)
                            }
                        }
                        if (card != null && card.listOfItemsToShow.isEmpty()) {
                            Text(card.noResultsCopy.value)
                        }
                        CardButton(element.data.button, SingleSelectSubmitAction(homeScreenViewModel, element, isVisible))
                    }
                }
            }

            is CardImageBodyCopyMiniAPPONLY -> ElementCard(
                elementClickEvent, listOf(element.data.copy), element.data.image, surfaceAction = element.data.surfaceAction,
            )

            is CardImageCarouselHeadlineSubcopyCTA -> element.data.let {
                ElementCard(elementClickEvent, listOf(it.headline, it.copy), it.images.firstOrNull(), listOf(it.button), it.surfaceAction)
            }

            is CardImageHeadlineIconsSubCopyListCTA -> element.data.let {
                ElementCard(
                    elementClickEvent, listOf(it.headline, it.subtitle, it.copy) + it.items.map { item -> item.title },
                    it.image, listOf(it.button), it.surfaceAction,
                )
            }

            is CardImageHeadlineSubCopySpecsAPPONLY -> element.data.let {
                ElementCard(
                    elementClickEvent, listOf(it.headline, it.subtitle) + it.items.map { item -> item.title + " " + item.detail },
                    it.image, surfaceAction = it.surfaceAction,
                )
            }

            is CardImageTitleHeadlineCTA -> element.data.let {
                ElementCard(elementClickEvent, listOf(it.title, it.headline, it.copy), it.image, listOf(it.button), it.surfaceAction)
            }

            is CardLowPriorityAlertNotifications -> {
                val isVisible = remember { PageStructureIsVisible6() }
                if (isVisible.value) {
                    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = SurfaceActionEvent(element, elementClickEvent))) {
                        ElementCard(elementClickEvent, listOf(element.data.title, element.data.copyTextView.copy), element.data.image) {
                            DismissButton(element.data.dismissible, PageStructure32Lambda1_1(isVisible))
                            CardButton(element.data.buttonOne, ButtonOneActionEvent(element, elementClickEvent))
                            CardButton(element.data.buttonTwo, ButtonTwoActionEvent(element, elementClickEvent))
                        }
                    }
                }
            }

            is CardNumberPicker -> {
                val isVisible = remember { PageStructureIsVisible8() }
                val card = remember(element) {
                    homeScreenViewModel.element?.homeState?.progProfilingNumberPickerCards?.let { cards ->
                        cards.firstOrNull { it.id.value == element.data.id } ?: ProgProfilingNumberPickerCard(
                            id = mutableStateOf(element.data.id),
                            currentNumberValue = mutableStateOf(element.data.numberPicker.defaultValue),
                            minNumberValue = mutableStateOf(element.data.numberPicker.minValue),
                            maxNumberValue = mutableStateOf(element.data.numberPicker.maxValue),
                        ).also { cards.add(it) }
                    }
                }
                if (isVisible.value) {
                    val value = card?.currentNumberValue?.value ?: element.data.numberPicker.defaultValue
                    ElementCard(elementClickEvent, listOf(element.data.headline)) {
                        DismissButton(element.data.dismissable, NumberPickerSubmitAction(homeScreenViewModel, element, isVisible))
                        Stepper(
                            value.toString(), element.data.numberPicker,
                            NumberPickerDecrementAction(homeScreenViewModel, element),
                            NumberPickerIncrementAction(homeScreenViewModel, element),
                        )
                        CardButton(element.data.button) {
                            PageStructureSubmitAction(homeScreenViewModel, element, isVisible).invoke(value.toString())
                        }
                    }
                }
            }

            is CardPastFlight -> element.data.let {
                ElementCard(
                    elementClickEvent,
                    flightTexts(it.flight) + listOf(it.flightStatus, it.peakDayStatus, it.aircraftTypeLine1, it.aircraftTypeLine2) +
                        it.items.map { item -> item.title + " " + item.copy },
                    it.centerIconImage, listOf(it.button), it.surfaceAction,
                )
            }

            is CardPostBookingRequest -> {
                // The confirmation page keeps one entry per card; it is added on first drawing.
                val request = remember(element) {
                    val state = searchConfirmationPageVM.element?.state
                    state?.listOfCardPostBookingRequests?.firstOrNull { it.id == element.data.id && it.requestType == element.data.requestType }
                        ?: CardPostBookingRequestDataClass(id = element.data.id, requestType = element.data.requestType).also {
                            state?.listOfCardPostBookingRequests?.add(it)
                        }
                }
                if (!request.isDismissedByUser.value) {
                    if (request.submitSuccessful.value) {
                        ElementCard(elementClickEvent, listOf(element.data.postSubmissionTitle, element.data.postSubmissionBody), element.data.image)
                    } else {
                        ElementCard(elementClickEvent, listOf(element.data.title, element.data.copy), element.data.image) {
                            DismissButton(element.data.dismissable, PageStructure165Lambda2(searchConfirmationPageVM, element))
                            if (element.data.textView.isEditable) {
                                TextField(
                                    value = request.inputFieldValue.value,
                                    onValueChange = PageStructure165Lambda5(searchConfirmationPageVM, element),
                                    placeholder = { Text(element.data.textView.placeholder) },
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                            CardButton(element.data.button, PageStructure165Lambda3(element, elementClickEvent))
                        }
                    }
                }
            }

            is CardPriceBreakdown -> element.data.let {
                ElementCard(elementClickEvent, listOf(it.title)) {
                    LineItems(it.lineItems)
                    LineItems(it.priceItems)
                    ElementTexts(listOf(it.paymentItemsTitle))
                    LineItems(it.paymentItems)
                    ElementTexts(it.holdItems.map { item -> item.title })
                }
            }

            is CardPriceRange -> ElementCard(elementClickEvent, listOf(element.data.title, element.data.subtitle, element.data.copy))

            is CardPrivateFlightSearchResult -> element.data.let {
                // Choosing a result keeps its id and reservation type for the trip details,
                // quote and payment steps of the flow.
                val chooseResult = {
                    (sharedFlowViewModel as? FlySearchFlowViewModel)?.state?.let { state ->
                        state.resultId = it.resultId
                        state.reservationType = it.reservationType
                    }
                }
                ElementCard(
                    elementClickEvent,
                    listOf(
                        it.fleetTitle, it.aircraftTypeLine1, it.aircraftTypeLine2, it.paxAvailabilityTitle, it.paxAvailability,
                        it.crossOutPrice, it.price, it.taxesAndFeesDisclaimer, it.estimatedDisclaimer, it.fuelStopText,
                    ),
                    it.aircraftImage, listOf(it.button), it.surfaceAction, beforeClick = chooseResult,
                )
            }

            is CardRequestedBookedFlightStatusCard -> element.data.let {
                ElementCard(
                    elementClickEvent,
                    flightTexts(it.flight) + listOf(it.flightStatus, it.peakDayStatus, it.aircraftTypeLine1, it.aircraftTypeLine2) +
                        it.items.map { item -> item.title + " " + item.copy },
                    it.centerIconImage, listOf(it.button), it.surfaceAction,
                )
            }

            is CardRequestedQuote -> element.data.let {
                ElementCard(elementClickEvent, flightTexts(it.flight) + listOf(it.requestedDate), it.centerIconImage, listOf(it.button), it.surfaceAction)
            }

            is CardReservationDetails -> element.data.let {
                ElementCard(
                    elementClickEvent,
                    listOf(it.tripType) + flightTexts(it.flight) + listOf(it.multiFlightCopy, it.date) + it.items.map { item -> item.title + " " + item.copy },
                    it.centerIconImage, listOf(it.button), it.surfaceAction,
                )
            }

            is CardSnackBar -> element.data?.let {
                val snackbarHostState = remember { SnackbarHostState() }
                LaunchedEffect(it.copy) { snackbarHostState.showSnackbar(it.copy) }
                // The padding keeps the snackbar card clear of the navigation bar.
                SnackbarHost(snackbarHostState) { snackbarData ->
                    CardSnackBar(modifier = Modifier.navigationBarsPadding(), snackbarData = snackbarData)
                }
            }

            is CardStaysHotNights -> element.data.let {
                ElementCard(
                    elementClickEvent,
                    listOf(it.status, it.availability, it.propertyName, it.location, it.propertyDetails, it.pricePerNight, it.totalPrice),
                    it.image, listOf(it.button), it.surfaceAction,
                )
            }

            is CardTextGroupIconBody -> ElementCard(elementClickEvent, listOf(element.data.title)) {
                element.data.textGroups.forEach { IconText(it.image, it.titleTextView.copy) }
            }

            is CardThreeOptionPicker -> {
                val isVisible = remember { PageStructureIsVisible10() }
                val card = remember(element) {
                    homeScreenViewModel.element?.homeState?.progProfilingThreeOptionPickerCards?.let { cards ->
                        cards.firstOrNull { it.id.value == element.data.id } ?: ProgProfilingThreeOptionPickerCard(
                            id = mutableStateOf(element.data.id),
                            listOfOptions = element.data.items.map { it.toSelectableItem() },
                        ).also { cards.add(it) }
                    }
                }
                if (isVisible.value) {
                    val selectOption = SelectOptionById(homeScreenViewModel, element)
                    ElementCard(elementClickEvent, listOf(element.data.headline)) {
                        DismissButton(element.data.dismissable, SubmitQuestionAnswer(homeScreenViewModel, element, isVisible))
                        card?.listOfOptions?.forEach { option ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                RadioButton(selected = option.isSelected.value, onClick = { selectOption(option.id) })
                                Text(option.itemText)
                            }
                        }
                        CardButton(element.data.button, SubmitSelectedOptionAnswer(homeScreenViewModel, element, isVisible))
                    }
                }
            }

            is CarouselDotsAPPONLY -> Carousel(element.data.elements, child)

            is CarouselLikeDislike -> {
                // The cards are shown one at a time; liking or disliking one moves to the next.
                val index = remember { mutableStateOf(0) }
                element.data.elements.getOrNull(index.value)?.let { current ->
                    child(current)
                    Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
                        CardButton(element.data.dislikeButton) { element.data.dislikeButton.action.send(elementClickEvent); index.value++ }
                        CardButton(element.data.likeButton) { element.data.likeButton.action.send(elementClickEvent); index.value++ }
                    }
                }
            }

            is CarouselList -> Carousel(element.data.elements, child)

            is CarouselListLine -> Carousel(element.data.elements, child)

            is CarouselStack -> element.data.elements.forEach { child(it) }

            is ContainerBackdropAPPONLY -> element.data?.let {
                ElementCard(elementClickEvent, listOf(it.headline, it.subtitle), buttons = listOfNotNull(it.button)) { child(it.element) }
            }

            is ContainerEmpty -> element.data?.let { child(it.element) }

            is ContainerHeadlineSubCopyCTA -> element.data?.let {
                ElementCard(elementClickEvent, listOf(it.headline, it.copy), buttons = listOfNotNull(it.button)) { child(it.element) }
            }

            is ContainerHeadlineSubCopyImageCTAVertical -> element.data?.let {
                ElementCard(elementClickEvent, listOf(it.headline, it.copy), it.image, listOfNotNull(it.button)) { child(it.element) }
            }

            is ContainerMultiLegTripFlightSummary -> element.data.let {
                Expandable(listOf(it.title, it.copy), it.dropDownImage, false, true) { it.elements.forEach { leg -> child(leg) } }
            }

            is ContainerRoundTripFlightSummary -> element.data.let {
                Expandable(listOf(it.title) + flightTexts(it.flight), it.dropDownImage, false, true) { it.elements.forEach { leg -> child(leg) } }
            }

            is ContainerSearchResultsPage -> ElementCard(elementClickEvent, listOf(element.data.title, element.data.subtitle)) {
                element.data.page.elements.forEach { child(it) }
            }

            is ContainerSubNav -> SubNav(element.data.headline, element.data.items, element.data.defaultIndex, child)

            is ContainerSubNavList -> SubNav(element.data.headline, element.data.items, element.data.defaultIndex, child)

            is ContainerTripLuggageEditor -> element.data.let {
                ElementCard(elementClickEvent, listOf(it.title, it.subtitle), buttons = listOfNotNull(it.infoIcon)) {
                    it.listOfLuggageInfoForAllLegs.forEach { leg ->
                        ElementTexts(listOf(leg.flightItemTitle))
                        leg.listOfLuggageItems.forEach { item -> child(item) }
                    }
                    child(it.maxLuggageAlert)
                }
            }

            is ContainerTripPassengerEditor -> element.data.let {
                ElementCard(elementClickEvent, listOf(it.title, it.subtitle)) {
                    it.listOfPassengerInfoForEachLeg.forEach { leg ->
                        ElementTexts(listOf(leg.flightLegTitle) + leg.defaultSelectedPassengers.map { p -> p.firstName + " " + p.lastName })
                        IconText(leg.addPassengerLeadingIcon, leg.addPassengerCopy)
                    }
                }
            }

            is ContainerVerticalSpacer -> Box(modifier = Modifier.height(spacerHeight(element.data.spacerType)))

            is FormFieldFreeTypeLarge -> {
                // On the contact form each field is registered once, under its key, so the form's
                // checks and its request read what is typed here.
                val field = remember(element) {
                    webToCaseVM.element?.state?.listOfFormFields?.firstOrNull { it.id == element.data.id }
                        ?: FormFieldFreeTypeDataClass(
                            element.data.id, true, element.type, mutableStateOf(""), element.data.keys.firstOrNull() ?: "", true,
                        ).also { webToCaseVM.element?.state?.listOfFormFields?.add(it) }
                }
                ElementTexts(listOf(element.data.fieldCopy))
                TextField(
                    value = field.fieldCopy.value,
                    onValueChange = {
                        if (element.data.maxCharactersAllowed <= 0 || it.length <= element.data.maxCharactersAllowed) {
                            field.fieldCopy.value = it
                            webToCaseVM.element?.checkIfAllRequiredFormFieldsAreEntered()
                        }
                    },
                    placeholder = { Text(element.data.placeholder) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                )
            }

            is FormFieldTitleDropDown -> {
                val values = remember(element) {
                    webToCaseVM.element?.state?.listOfTextValuesForDropdowns?.firstOrNull { it.id == element.data.id }
                        ?: DropDownFormFieldTextValues(
                            element.data.id, element.data.keys.firstOrNull() ?: "", mutableStateOf(""), mutableStateOf(""),
                        ).also {
                            webToCaseVM.element?.state?.listOfTextValuesForDropdowns?.add(it)
                            webToCaseVM.element?.state?.listOfDropdownFormFields?.add(element.data.toDropdownFormField(it.key))
                        }
                }
                DropDown(element.data.title, element.data.placeholder, element.data.items, values.firstTextValue.value) {
                    values.firstTextValue.value = it
                    values.secondTextValue.value = ""
                    PageStructure134Lambda6(webToCaseVM, element).invoke(it)
                }
                // A conditional dropdown shows when the first choice matches its key.
                element.data.conditionalDropDowns.firstOrNull { it.key == values.firstTextValue.value }?.let { conditional ->
                    DropDown(conditional.value.title, conditional.value.placeholder, conditional.value.items, values.secondTextValue.value) {
                        values.secondTextValue.value = it
                        PageStructure134Lambda5_3(webToCaseVM, element).invoke(it)
                    }
                }
            }

            is FormFieldTitleFreeType -> InputField(element.data, isEditable)

            is HeaderView -> element.data.let {
                ElementCard(elementClickEvent, listOfNotNull(it.title, it.subtitle), buttons = listOfNotNull(it.leftButton, it.rightButton)) {
                    it.embeddedView?.let { embedded -> child(embedded) }
                }
            }

            is Image -> ImageByUrl(
                imageUrl = element.data.image.url,
                modifier = Modifier.fillMaxWidth().height(element.data.height.toIntOrNull()?.dp ?: 200.dp),
            )

            is ImagePlaneFrontLeft -> ImageByUrl(imageUrl = element.data.image.url, modifier = Modifier.fillMaxWidth().height(120.dp))

            is ImagePlaneTailRight -> ImageByUrl(imageUrl = element.data.image.url, modifier = Modifier.fillMaxWidth().height(120.dp))

            is ImageTitleSubtitleStepperListItemView -> element.data.let {
                val stepper = it.stepper
                ElementCard(elementClickEvent, listOf(it.title, it.subtitle), it.image) {
                    Stepper(
                        stepper.defaultValue.toString(), stepper,
                        { if (stepper.defaultValue > stepper.minValue) { stepper.defaultValue--; stepper.decrementButton.action.send(elementClickEvent) } },
                        { if (stepper.defaultValue < stepper.maxValue) { stepper.defaultValue++; stepper.incrementButton.action.send(elementClickEvent) } },
                    )
                }
            }

            is ListAccordionCTAHeadlineSubCopy -> Expandable(
                listOf(element.data.title), element.data.dropDownImage, element.data.isExpandedByDefault, true,
            ) { ElementTexts(listOf(element.data.expandedBody.copy)) }

            is ListCTAIconHeadline -> ElementCard(
                elementClickEvent, listOf(element.data.title), element.data.image, surfaceAction = element.data.button.action,
            )

            is ListCredits -> ElementCard(
                elementClickEvent,
                listOf(element.data.creditsTitle, element.data.creditsSubtitle) +
                    element.data.credits.map { it.displayValue1 + " " + it.displayValue2 + " " + it.displayValue3 },
            )

            is ListItemProfile -> ElementCard(elementClickEvent, listOf(element.data.title, element.data.subtitle), buttons = listOf(element.data.button))

            is ListItemTitleIconBody -> ElementCard(
                elementClickEvent, listOf(element.data.title, element.data.subtitleTextView.copy), element.data.image,
                surfaceAction = element.data.surfaceAction,
            )

            is NavigationSectionToggleThree -> SectionToggle(element.data.items, element.data.defaultIndex, child)

            is NavigationSectionToggleTwo -> SectionToggle(element.data.items, element.data.defaultIndex, child)

            is StepperHeadlineNumber -> element.data.let {
                val stepper = it.numberPicker
                ElementCard(elementClickEvent, listOf(it.headline)) {
                    Stepper(
                        stepper.defaultValue.toString(), stepper,
                        { if (stepper.defaultValue > stepper.minValue) stepper.defaultValue-- },
                        { if (stepper.defaultValue < stepper.maxValue) stepper.defaultValue++ },
                    )
                }
            }

            is SubPageAirportSearchSubPage -> element.data.let {
                ElementCard(
                    elementClickEvent,
                    listOf(it.title, it.savedAirportsHeader) + it.savedAirports.map { a -> a.displayFullValue1 } +
                        listOf(it.recentlySearchedAirportsHeader) + it.recentlySearchedAirports.map { a -> a.displayFullValue1 } +
                        it.nearbyAirports.map { a -> a.displayFullValue1 },
                )
            }

            is SubPageAlternateAirports -> ElementCard(
                elementClickEvent,
                listOf(element.data.title, element.data.highDensityCopy, element.data.conditionalCopy) +
                    element.data.airports.map { it.displayFullValue1 + " " + it.displayFullValue2 },
            )

            is SubPageDatePicker -> element.data.let {
                ElementCard(
                    elementClickEvent,
                    listOf(it.title, it.departureDateInstructions, it.departureDateSelected, it.destinationDateInstructions, it.destinationDateSelected, it.dateDecorationCopy),
                    buttons = listOf(it.button),
                )
            }

            is SubPageFlightSearch -> ElementCard(
                elementClickEvent, listOfNotNull(element.data.oneWayTitle, element.data.roundTripTitle, element.data.multiLegTitle),
            )

            is SubPagePassengerAddEdit -> element.data.let {
                ElementCard(elementClickEvent, listOf(it.passengerInfoTitle, it.passengerInfoSubtitle), buttons = listOf(it.removeButton)) {
                    listOf(it.firstNameFormField, it.middleNameFormField, it.lastNameFormField, it.birthDateFormField, it.weightFormField)
                        .forEach { field -> InputField(field, isEditable) }
                    ElementTexts(listOf(it.dayOfTravelTitle, it.dayOfTravelSubtitle))
                    InputField(it.phoneFormField, isEditable)
                    InputField(it.emailFormField, isEditable)
                }
            }

            is SubPagePassengerPicker -> pageViewModel?.let { BuildSubPagePassengerPicker(element, it) }

            is SubPagePassengerSelection -> SubPagePassengerSelectionMapper(element, elementClickEvent)

            is SubPagePayment -> element.data.let {
                ElementCard(elementClickEvent, listOf(it.paymentRulesTitle.title, it.paymentRulesCopy.title)) {
                    child(it.availableCredits)
                    child(it.legalCheckbox)
                }
            }

            is SubPagePetAddEdit -> element.data?.let {
                ElementCard(elementClickEvent, listOf(it.petInfoTitle, it.petTypeTitle, it.petAffinityTitle), buttons = listOfNotNull(it.model)) {
                    listOfNotNull(it.nameFormField, it.weightFormField, it.ageFormField, it.petTypeFormField)
                        .forEach { field -> InputField(field, isEditable) }
                }
            }

            is SubPageSelectPayment -> element.data?.let {
                ElementCard(
                    elementClickEvent,
                    listOf(it.title, it.subtitle, it.totalCostCaption, it.totalCostAmount) + it.paymentOptions.map { p -> p.displayValue1 },
                    buttons = listOf(it.addCreditCardButton, it.checkOrWireTransferButton),
                )
            }

            is TextGroupCheckboxBodyCopyLink -> Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 16.dp)) {
                Checkbox(checked = element.data.selected, onCheckedChange = { element.data.selected = it })
                Column {
                    ElementTexts(listOf(element.data.titleTextGroup.title))
                    LinkedText(element.data.copyTextGroup.title, element.data.copyTextGroup.textAttributes.links.map { it.action }, elementClickEvent)
                }
            }

            is TextGroupContextualGreetingMessage -> element.data.let {
                val hour = LocalTime.now().hour
                val greeting = when {
                    hour < 12 -> it.morning
                    hour < 17 -> it.afternoon
                    else -> it.evening
                }
                ElementCard(elementClickEvent, listOf(greeting, it.copy), buttons = listOf(it.button))
            }

            is TextGroupDoubleIconCTAs -> ElementCard(elementClickEvent, listOf(element.data.title), buttons = element.data.buttons)

            is TextGroupIconBody -> ElementCard(elementClickEvent) {
                IconText(element.data.image, element.data.titleTextView.copy)
                ElementTexts(listOf(element.data.bodyTextView.copy))
            }

            is TextGroupImageText -> ElementCard(elementClickEvent, listOf(element.data.title), element.data.image)

            is TextGroupSingleTextGroup -> LinkedText(
                element.data.title, element.data.textAttributes.links.map { it.action }, elementClickEvent,
            )

            is TextGroupWithHiddenContent -> element.data.let {
                Expandable(listOf(it.lineItem.leftItem.title, it.lineItem.rightItem.title), it.leadingIcon, false, true) {
                    it.hiddenContent.forEach { hidden -> child(hidden) }
                }
            }

            is TextGroupbodycopylink -> LinkedText(element.data.copy, element.data.textAttributes.links.map { it.action }, elementClickEvent)

            is TextGroupbodycopysubcopy -> ElementCard(elementClickEvent, listOf(element.data.headline, element.data.copy))

            else -> {}
        }
    }
}

/**
 * Sends this action with its analytics; an action without a type sends nothing.
 */
private fun ActionSubModel.send(elementClickEvent: ElementClickEvent) {
    if (type.isEmpty()) return
    elementClickEvent(
        Pair(type, data),
        Pair(actionAnalytics.trackingTitle, actionAnalytics.properties),
        actionAnalytics.dynamicProperties,
    )
}

/**
 * From and to airports, then the departure date and time, as one card shows them.
 */
private fun flightTexts(flight: FlightSubModel): List<String> = listOf(
    flight.fromAirport.code + " - " + flight.toAirport.code,
    flight.departureDateDisplayValue + " " + flight.departureTimeDisplayValue,
    flight.flightLegCopy,
)

/**
 * A card: its image, its texts (blank ones are skipped), any extra content, then one button per
 * button with a title. With a surface action the whole card is tappable; beforeClick runs before
 * any of the card's actions is sent.
 */
@Composable
private fun ElementCard(
    elementClickEvent: ElementClickEvent,
    texts: List<String> = emptyList(),
    image: ImageSubModel? = null,
    buttons: List<ButtonSubModel> = emptyList(),
    surfaceAction: ActionSubModel? = null,
    beforeClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
) {
    val surfaceModifier = if (surfaceAction != null && surfaceAction.type.isNotEmpty()) {
        Modifier.clickable { beforeClick(); surfaceAction.send(elementClickEvent) }
    } else {
        Modifier
    }
    Column(
        modifier = Modifier.fillMaxWidth().then(surfaceModifier).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (image != null && image.url.isNotEmpty()) {
            ImageByUrl(imageUrl = image.url, modifier = Modifier.size(48.dp))
        }
        ElementTexts(texts)
        content()
        buttons.forEach { button ->
            CardButton(button) { beforeClick(); button.action.send(elementClickEvent) }
        }
    }
}

@Composable
private fun ElementTexts(texts: List<String>) {
    texts.filter { it.isNotBlank() }.forEach {
        Text(text = it, color = LocalAmbientDalbeVanColors.current.textOrIcon, style = MaterialTheme.typography.body1)
    }
}

@Composable
private fun CardButton(button: ButtonSubModel, onClick: () -> Unit) {
    if (button.title.isNotEmpty()) {
        Button(onClick = onClick, enabled = button.enabled, modifier = Modifier.fillMaxWidth()) {
            Text(button.title)
        }
    }
}

/**
 * The card's dismiss control: its title, or a plain close mark when it has only an image.
 */
@Composable
private fun DismissButton(button: ButtonSubModel, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(button.title.ifEmpty { "✕" })
    }
}

@Composable
private fun IconText(image: ImageSubModel, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (image.url.isNotEmpty()) {
            ImageByUrl(imageUrl = image.url, modifier = Modifier.size(20.dp))
        }
        Text(text = text, color = LocalAmbientDalbeVanColors.current.textOrIcon, modifier = Modifier.padding(start = 8.dp))
    }
}

@Composable
private fun LineItems(items: List<LineItemSubModel>) {
    items.forEach {
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            Text(it.leftItem.title, color = LocalAmbientDalbeVanColors.current.textOrIcon)
            Text(it.rightItem.title, color = LocalAmbientDalbeVanColors.current.textOrIcon)
        }
    }
}

/**
 * Text whose inline links are sent as actions; a tap on the text sends its first link.
 */
@Composable
private fun LinkedText(text: String, links: List<ActionSubModel>, elementClickEvent: ElementClickEvent) {
    val modifier = links.firstOrNull()?.let { link -> Modifier.clickable { link.send(elementClickEvent) } } ?: Modifier
    Text(
        text = text,
        color = LocalAmbientDalbeVanColors.current.textOrIcon,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
    )
}

@Composable
private fun InputField(field: InputFieldSubModel, isEditable: Boolean) {
    TextField(
        value = field.text,
        onValueChange = { field.text = it },
        enabled = isEditable,
        label = { Text(field.label.ifEmpty { field.title }) },
        placeholder = { Text(field.placeholder) },
        isError = field.isError,
        modifier = Modifier.fillMaxWidth(),
    )
    if (field.isError) {
        Text(field.errorMessage)
    }
}

/**
 * A search field whose text is kept in the card's state (when the page has one) and handed to
 * onQuery as it changes.
 */
@Composable
private fun SearchField(value: MutableState<String>?, field: InputFieldSubModel, onQuery: (Any?) -> Any?) {
    TextField(
        value = value?.value ?: "",
        onValueChange = { onQuery(it) },
        placeholder = { Text(field.placeholder) },
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun Stepper(value: String, stepper: StepperSubModel, decrement: () -> Unit, increment: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = decrement) { Text("-") }
        Text(value, color = LocalAmbientDalbeVanColors.current.textOrIcon)
        TextButton(onClick = increment) { Text("+") }
        Text(stepper.detail, color = LocalAmbientDalbeVanColors.current.textOrIcon)
    }
}

@Composable
private fun Expandable(
    texts: List<String>,
    icon: ImageSubModel,
    expandedByDefault: Boolean,
    canExpand: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    val isExpanded = remember { mutableStateOf(expandedByDefault) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().clickable(enabled = canExpand) { isExpanded.value = !isExpanded.value }
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Column(modifier = Modifier.weight(1f)) { ElementTexts(texts) }
            if (icon.url.isNotEmpty()) {
                ImageByUrl(imageUrl = icon.url, modifier = Modifier.size(20.dp))
            }
        }
        if (isExpanded.value) {
            content()
        }
    }
}

@Composable
private fun Carousel(elements: List<Element>, child: @Composable (Element) -> Unit) {
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        elements.forEach {
            Box(modifier = Modifier.width(300.dp)) { child(it) }
        }
    }
}

/**
 * Tabs by title; the chosen tab's element (or its page's elements) is drawn below them.
 */
@Composable
private fun SubNav(headline: String, items: List<NavigationItemSubModel>, defaultIndex: Int, child: @Composable (Element) -> Unit) {
    val selected = remember { mutableStateOf(defaultIndex) }
    ElementTexts(listOf(headline))
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        items.forEachIndexed { index, item ->
            TextButton(onClick = { selected.value = index }) {
                Text(item.title, color = if (index == selected.value) MaterialTheme.colors.primary else LocalAmbientDalbeVanColors.current.textOrIcon)
            }
        }
    }
    items.getOrNull(selected.value)?.let { NavigationItemContent(it, child) }
}

@Composable
private fun NavigationItemContent(item: NavigationItemSubModel, child: @Composable (Element) -> Unit) {
    item.element?.let { child(it) } ?: item.page.elements.forEach { child(it) }
}

/**
 * Segments with icon and text; the selected segment's content is drawn below them.
 */
@Composable
private fun SectionToggle(items: List<NavigationItemSubModel>, defaultIndex: Int, child: @Composable (Element) -> Unit) {
    val selected = remember { mutableStateOf(defaultIndex) }
    val sections = items.mapIndexed { index, item ->
        SectionIconAndTextAndPageContent(
            ImageDataClass(item.image.url, item.image.tintColor),
            item.title,
            { NavigationItemContent(item, child) },
            remember { mutableStateOf(index == defaultIndex) },
        )
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        sections.forEachIndexed { index, content ->
            Box(modifier = Modifier.weight(1f).clickable { selected.value = index }) {
                // Selection is written into the content's state before drawing, so the segment
                // shows the current selected flag.
                content.isSelected.value = index == selected.value
                SegmentIconAndText(content)
            }
        }
    }
    sections.getOrNull(selected.value)?.sectionPageContent?.invoke()
}

@Composable
private fun DropDown(title: String, placeholder: String, items: List<String>, value: String, onSelect: (String) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        ElementTexts(listOf(title))
        Text(
            text = value.ifEmpty { placeholder },
            color = LocalAmbientDalbeVanColors.current.textOrIcon,
            modifier = Modifier.fillMaxWidth().clickable { expanded.value = true }.padding(vertical = 8.dp),
        )
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            items.forEach { item ->
                DropdownMenuItem(onClick = { expanded.value = false; onSelect(item) }) { Text(item) }
            }
        }
    }
}

private fun spacerHeight(spacerType: String) = when (spacerType) {
    "small" -> 8.dp
    "large" -> 42.dp
    else -> 16.dp
}

/**
 * The contact form's view of a dropdown: its items, the dropdowns a choice brings up, and the
 * (flight id, reservation id) pair that goes with each item.
 */
private fun FormFieldTitleDropDown.ThisElementData.toDropdownFormField(key: String): DropdownFormField = DropdownFormField(
    key = key,
    label = title,
    optionalPlaceholderText = placeholder,
    items = items,
    conditionalDropdowns = conditionalDropDowns.map { ConditionalDropdownFormField(it.key, it.value.toDropdownFormField(it.key)) },
    webToCaseAssociatedData = webToCaseAssociatedData.map { Pair(it.flightId, it.reservationId) },
)

private fun ButtonSubModel.toSelectableItem() = SelectableItem(action.data.ifEmpty { title }, title, mutableStateOf(selected))
