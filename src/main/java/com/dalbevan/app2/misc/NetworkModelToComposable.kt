/*
 * Draws the server's page model, a tree of Element objects, as Compose UI. PageStructure picks one
 * layout for each element by its concrete type, and draws the inner elements of containers,
 * carousels, tabs and expandables by calling itself through the child lambda, so a whole page is
 * drawn by recursion from its top element. Taps that carry an action end in the one
 * elementClickEvent callback, mostly through ActionSubModel.send, which adds the action's
 * analytics. Cards whose state must outlive one drawing register it on first composition in the
 * page's or the booking flow's view model, which then reads and changes it. The private helpers
 * below build the shared card, text, button, dropdown, stepper and section layouts.
 */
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
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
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
import com.dalbevan.app2.mapper.domain_to_composable.displayName
import com.dalbevan.app2.mapper.domain_to_composable.sectionIconAndTextAndPageContent
import com.dalbevan.app2.models.domain.element.*
import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.AirportSubModel
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.DynamicPropertiesSubModel
import com.dalbevan.app2.models.domain.element.submodels.FlightSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.InlineTextActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel
import com.dalbevan.app2.models.domain.element.submodels.LineItemSubModel
import com.dalbevan.app2.models.domain.element.submodels.NavigationItemSubModel
import com.dalbevan.app2.models.domain.element.submodels.PassengerSubModel
import com.dalbevan.app2.models.domain.element.submodels.PaymentSubModel
import com.dalbevan.app2.models.domain.element.submodels.StepperSubModel
import com.dalbevan.app2.models.domain.element.submodels.SwitchSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextAttributesSubModel
import com.dalbevan.app2.screens.WUBaseViewModel
import com.dalbevan.app2.screens.loggedin.fly.CardPostBookingRequestDataClass
import com.dalbevan.app2.screens.loggedin.fly.FlightLuggageDataClass
import com.dalbevan.app2.screens.loggedin.fly.PassengerInfoForEachLegDataClass
import com.dalbevan.app2.screens.loggedin.fly.FlyScreenViewModel
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.SearchConfirmationViewModel
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import com.dalbevan.app2.screens.loggedin.myTrips.MyTripsScreenViewModel
import com.dalbevan.app2.screens.loggedin.home.ProgProfilingMultiSelectCard
import com.dalbevan.app2.screens.loggedin.home.ProgProfilingNumberPickerCard
import com.dalbevan.app2.screens.loggedin.home.ProgProfilingSingleSelectCard
import com.dalbevan.app2.screens.loggedin.home.ProgProfilingThreeOptionPickerCard
import com.dalbevan.app2.screens.loggedin.webToCase.DropDownFormFieldTextValues
import com.dalbevan.app2.screens.loggedin.webToCase.FormFieldFreeTypeDataClass
import com.dalbevan.app2.screens.loggedin.webToCase.WebToCaseViewModel
import com.dalbevan.electra.composables.AtomButtonPrimary
import com.dalbevan.electra.composables.AtomButtonTertiary
import com.dalbevan.electra.composables.AtomInputFieldPrimary
import com.dalbevan.electra.composables.AtomStepperMinus
import com.dalbevan.electra.composables.AtomStepperPlus
import com.dalbevan.electra.composables.AtomToggleSwitch
import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.CardSnackBar
import com.dalbevan.electra.composables.ConditionalDropdownFormField
import com.dalbevan.electra.composables.DropdownFormField
import com.dalbevan.electra.composables.IconAndTextDataClass
import com.dalbevan.electra.composables.ImageByUrl
import com.dalbevan.electra.composables.ImageDataClass
import com.dalbevan.electra.composables.InlineTextActionAndStyle
import com.dalbevan.electra.composables.InputFieldType
import com.dalbevan.electra.composables.LuggageItem
import com.dalbevan.electra.composables.MoleculeCardAircraftDetails
import com.dalbevan.electra.composables.MoleculeCardEvents
import com.dalbevan.electra.composables.MoleculeCardFlightDeal
import com.dalbevan.electra.composables.MoleculeCardFlightSelectionSummary
import com.dalbevan.electra.composables.MoleculeCardImageCarouselHeadlineSubcopyCta
import com.dalbevan.electra.composables.MoleculeCardNumberPicker
import com.dalbevan.electra.composables.MoleculeCardPostBookingRequest
import com.dalbevan.electra.composables.MoleculeCardPriceRange
import com.dalbevan.electra.composables.MoleculeCardRequestedBookedFlightStatus
import com.dalbevan.electra.composables.MoleculeCardReservationDetails
import com.dalbevan.electra.composables.MoleculeCardThreeOptionPicker
import com.dalbevan.electra.composables.MoleculeCarouselLikeDislike
import com.dalbevan.electra.composables.MoleculeCarouselListLine
import com.dalbevan.electra.composables.MoleculeContainerHeadlineSubCopyCta
import com.dalbevan.electra.composables.MoleculeContainerMultiLegTripFlightSummary
import com.dalbevan.electra.composables.MoleculeContainerSubNav
import com.dalbevan.electra.composables.MoleculeContainerVerticalSpacer
import com.dalbevan.electra.composables.MoleculeFlightLegLuggage
import com.dalbevan.electra.composables.MoleculeMultiSelectCard
import com.dalbevan.electra.composables.MoleculePassengerPicker
import com.dalbevan.electra.composables.MoleculePaymentItem
import com.dalbevan.electra.composables.PaymentDataClass
import com.dalbevan.electra.composables.PassengerPickerLegInfo
import com.dalbevan.electra.composables.PassengerPickerPassengerItem
import com.dalbevan.electra.composables.MoleculePetAddEdit
import com.dalbevan.electra.composables.MoleculeSingleSelectCard
import com.dalbevan.electra.composables.MoleculeTextGroupCheckboxBodyCopyLink
import com.dalbevan.electra.composables.MoleculeTextGroupbodycopylink
import com.dalbevan.electra.composables.SectionIconAndTextAndPageContent
import com.dalbevan.electra.composables.SegmentIconAndText
import com.dalbevan.electra.composables.SelectableItem
import com.dalbevan.electra.composables.Spacer8
import com.dalbevan.electra.composables.SwipeableCardResult
import com.dalbevan.electra.composables.WUDivider
import com.dalbevan.electra.composables.WUExpandableChevron
import com.dalbevan.electra.composables.WULargeInputField
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import com.dalbevan.electra.composables.bottomsheets.PeakDay
import com.dalbevan.electra.composables.bottomsheets.SubPageDatePickerComposable
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeParseException
import kotlin.jvm.internal.Ref

/**
 * The callback every sent action goes through: (action type, action data), then (analytics
 * tracking title, key-value properties), then the dynamic properties. PageStructure's
 * elementClickEvent parameter spells out the same function type, so either form can be passed.
 */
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
    // A failed as? cast leaves element null, so every ?. chain on these refs below returns null
    // and changes nothing on other pages.
    val webToCaseVM = Ref.ObjectRef<WebToCaseViewModel?>()
    webToCaseVM.element = pageViewModel as? WebToCaseViewModel
    val searchConfirmationPageVM = Ref.ObjectRef<SearchConfirmationViewModel?>()
    searchConfirmationPageVM.element = pageViewModel as? SearchConfirmationViewModel
    // Booking a trip again takes its airports into the search form.
    val myTrips = pageViewModel as? MyTripsScreenViewModel

    // Children get the same callback, edit mode and view models, but navBarAdjacent is always
    // false. Only the element this function is first called with can get the navigation bar
    // padding.
    val child: @Composable (Element) -> Unit = {
        PageStructure(it, elementClickEvent, isEditable, false, sharedFlowViewModel, pageViewModel)
    }
    // With navBarAdjacent the column is padded by the system navigation bar inset, so its bottom
    // content is not drawn under the bar.
    val bottomPadding = if (navBarAdjacent) Modifier.navigationBarsPadding() else Modifier

    Column(modifier = bottomPadding.fillMaxWidth()) {
        // Each element type has one branch. A type with no branch falls to else and leaves an
        // empty full-width column.
        when (element) {
            is ButtonSingleCTAButton -> {
                // On the contact form a button that needs form values is enabled only while every
                // required field is filled in.
                val button = element.data.button
                // Each of these three values is null unless the page is of that one view model
                // type, so at most one of the special cases below can apply on a page.
                val formIsComplete = webToCaseVM.element?.state?.buttonStickyFooterIsEnabled
                // The contact-details sheet's save button waits for a valid phone and email.
                val contactDetailsAreValid = searchConfirmationPageVM.element?.state?.isBottomSheetButtonEnabled
                // The fly form's next button waits for every field of the chosen trip type.
                val flyFormIsReady = (pageViewModel as? FlyScreenViewModel)?.flyScreenState?.currentFormReadyForSubmission
                // The first matching case wins: contact form with any required outbound key, then
                // confirmation page with a page_submit action, then fly screen with a page_next
                // action, else the server's enabled flag. For example, on the fly screen a
                // page_next button follows currentFormReadyForSubmission even if the server sent
                // enabled = true.
                val enabled = when {
                    formIsComplete != null && button.action.outboundPayloadKeys.any { it.isRequired } -> formIsComplete
                    contactDetailsAreValid != null && button.action.type == "page_submit" -> contactDetailsAreValid
                    flyFormIsReady != null && button.action.type == "page_next" -> flyFormIsReady
                    else -> button.enabled
                }
                // CardButton draws nothing, not even its spacer, when the button has no title, so
                // an untitled button leaves only this padded column.
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    CardButton(button, enabled) { button.action.send(elementClickEvent) }
                }
            }

            is CardAccordionHighMidPriorityAlert -> Expandable(
                listOf(element.data.title), element.data.image, element.data.isExpandedByDefault, !element.data.isAccordionDisabled,
            ) { child(element.data.element) }

            is CardAircraftBookAgain -> ElementCard(
                elementClickEvent, flightTexts(element.data.flight), element.data.centerIconImage,
                listOf(element.data.button), element.data.surfaceAction,
            )

            is CardAircraftDetails -> element.data.let {
                // Surface makes the whole card tappable only when the surface action has a type.
                // Otherwise only the card's own button reacts.
                Surface(it.surfaceAction, elementClickEvent) {
                    MoleculeCardAircraftDetails(
                        listOfImageUrls = it.images.map { image -> image.url },
                        leftArrowImage = it.leftImage.toImageDataClass(),
                        rightArrowImage = it.rightImage.toImageDataClass(),
                        title = it.title,
                        headline = it.headline,
                        listOfRowItems = it.items.map { item -> IconAndTextDataClass(item.image.toImageDataClass(), item.title) },
                    )
                }
            }

            is CardAirportSearchDashboard -> element.data.let {
                // No image is passed. The two airport buttons and the main button are drawn in
                // that order under the four texts, each sending its own action.
                ElementCard(
                    elementClickEvent,
                    listOf(it.departureTitle, it.departureSubtitle, it.destinationTitle, it.destinationSubtitle),
                    buttons = listOf(it.departureButton, it.destinationButton, it.button),
                )
            }

            is CardDayOfFlightContact -> {
                // On the confirmation page the contact details are kept in its state (it checks and
                // saves them); they start from the server's values.
                val confirmation = searchConfirmationPageVM.element
                // Keyed on the element, so a new element from the server seeds the fields again,
                // while recomposing the same element keeps what the user typed.
                val firstComposition = remember(element) { FirstCompositionInitializer() }
                // The flag makes this write to view model state during composition happen once per
                // element. Without it, each recomposition would reset both fields to the server's
                // text.
                if (firstComposition.value && confirmation != null) {
                    firstComposition.value = false
                    confirmation.state.bottomSheetPhoneFormField.value.valueText.value = element.data.phoneFormField.text
                    confirmation.state.bottomSheetEmailFormField.value.valueText.value = element.data.emailFormField.text
                    // The save button's flag is recomputed from the seeded values, so it matches
                    // the fields before the user types anything.
                    confirmation.state.isBottomSheetButtonEnabled = confirmation.buttonShouldBeEnabled()
                }
                ElementCard(elementClickEvent, listOf(element.data.title, element.data.subtitle)) {
                    // Off the confirmation page the server's own fields are shown through
                    // InputField, which is editable only when isEditable is true.
                    if (confirmation == null) {
                        InputField(element.data.phoneFormField, isEditable)
                        InputField(element.data.emailFormField, isEditable)
                    } else {
                        // Each pair of server field, view model field and keyboard type draws one
                        // field. Typing stores the text and recomputes the save flag. Losing focus
                        // runs that field's own validation, whose result shows through isInError.
                        listOf(
                            Triple(element.data.phoneFormField, confirmation.state.bottomSheetPhoneFormField.value, InputFieldType.PHONE),
                            Triple(element.data.emailFormField, confirmation.state.bottomSheetEmailFormField.value, InputFieldType.EMAIL),
                        ).forEach { (field, value, fieldType) ->
                            AtomInputFieldPrimary(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                                value = value.valueText.value,
                                onValueChange = {
                                    value.valueText.value = it
                                    confirmation.state.isBottomSheetButtonEnabled = confirmation.buttonShouldBeEnabled()
                                },
                                labelText = field.label.ifEmpty { field.title },
                                placeholder = field.placeholder,
                                inputFieldHasError = value.isInError.value,
                                errorText = field.errorMessage,
                                inputFieldType = fieldType,
                                loseFocusEvent = {
                                    if (fieldType == InputFieldType.PHONE) confirmation.validatePhoneNumberField() else confirmation.validateEmailField()
                                },
                            )
                        }
                    }
                }
            }

            is CardEventsImageTitleHeadlineSubCopyLocationDateCTA -> element.data.let {
                // The card's button sends its own action. A tap elsewhere on the card sends the
                // surface action when it has a type.
                Surface(it.surfaceAction, elementClickEvent) {
                    MoleculeCardEvents(
                        image = it.image.toImageDataClass(),
                        title = it.title,
                        headline = it.headline,
                        copy = it.copy,
                        buttonCta = it.button.title,
                        buttonClicked = { it.button.action.send(elementClickEvent) },
                    )
                }
            }

            is CardFlightDeal -> element.data.let {
                // The molecule takes both actions as lambdas. send still drops an action whose
                // type is empty, so an empty button or surface action does nothing when tapped.
                MoleculeCardFlightDeal(
                    flightDealTypeIcon = it.flightDealTypeIcon.toImageDataClass(),
                    savingsTitle = it.savingsTitle,
                    departureAirportCode = it.flight.fromAirport.code,
                    departureAirportCity = it.flight.fromAirport.city,
                    arrivalAirportCode = it.flight.toAirport.code,
                    arrivalAirportCity = it.flight.toAirport.city,
                    planeIconImage = it.centerIconImage.toPair(),
                    departureDate = it.flight.departureDateDisplayValue,
                    optionalDepartureTime = it.flight.departureTimeDisplayValue,
                    optionalArrivalTimeDisclaimer = it.flight.estimatedDisclaimer,
                    optionalArrivalTime = it.flight.arrivalTimeDisplayValue,
                    optionalAircraftTitle = it.aircraftTypeTitle,
                    aircraftTypeLine1 = it.aircraftTypeLine1,
                    aircraftTypeLine2 = it.aircraftTypeLine2,
                    paxAvailabilityLine1 = it.paxAvailabilityLine1,
                    paxAvailabilityLine2 = it.paxAvailabilityLine2,
                    price = it.price,
                    additionalFeesText = it.additionalFeesText,
                    estimatedPriceDisclaimerText = it.estimatedPriceDisclaimerText,
                    buttonCta = it.button.title,
                    buttonAction = { it.button.action.send(elementClickEvent) },
                    surfaceAction = { it.surfaceAction.send(elementClickEvent) },
                )
            }

            is CardFlightItinerarySummary -> element.data.let {
                // ElementCard skips blank texts, so missing times or a missing fuel stop line
                // leave no gap. The first non-blank text becomes the heading.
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
                // Each flight of the selection becomes one icon row whose text is flightTexts
                // joined with two spaces, e.g. "AAA - BBB  date time  leg copy".
                Surface(it.surfaceAction, elementClickEvent) {
                    MoleculeCardFlightSelectionSummary(
                        listOfImageUrls = it.images.map { image -> image.url },
                        leftArrowIconImage = it.leftImage.toPair(),
                        rightArrowIconImage = it.rightImage.toPair(),
                        fleetType = it.fleetTitle,
                        aircraftTypeLine1 = it.aircraftTypeLine1,
                        aircraftTypeLine2 = it.aircraftTypeLine2,
                        paxAvailabilityTitle = it.paxAvailabilityTitle,
                        paxAvailability = it.paxAvailability,
                        flightsContent = { it.items.forEach { item -> IconText(item.centerIconImage, flightTexts(item.flight).joinToString("  ")) } },
                    )
                }
            }

            is CardHeadlineSearchSelectCTADismissMultiSelect -> {
                // Remembered without a key, so once the card is hidden it stays hidden while this
                // slot stays in composition, even if a new element arrives.
                val isVisible = remember { MultiSelectCardIsVisibleInitializer() }
                // The dashboard keeps each card's items and search text in its state; the card is
                // added there on first drawing.
                val card = remember(element) {
                    // The card is looked up by id in the dashboard's list, or built from the
                    // element's items and appended. With no home view model the result is null,
                    // and the card below falls back to the element's own items and an empty search
                    // text.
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
                // These selections are remembered without a key and live only in this composable,
                // not in the dashboard state. They are lost when the card leaves the tree.
                val savedSelectedItems = remember { mutableStateListOf<SelectableItem>() }
                val savedSelectedItemIds = remember { mutableStateListOf<String>() }
                // A hidden card draws nothing. isVisible is handed to the dismiss and submit
                // actions built below.
                if (isVisible.value) {
                    // The query handler is built on each composition from the current view model
                    // ref and element.
                    val queryChange = MultiSelectSearchQueryChange(homeScreenViewModel, element)
                    MoleculeMultiSelectCard(
                        headline = element.data.headline,
                        dismissIconImage = element.data.dismissable.image.toPair(),
                        cardDismissed = ClearAnswerAndSubmit(homeScreenViewModel, element, isVisible),
                        searchFieldIconImage = element.data.searchField.leadingCTA.image.toPair(),
                        searchFieldValue = card?.inputFieldValue?.value ?: "",
                        searchFieldValueChange = { queryChange(it) },
                        searchFieldLabel = element.data.searchField.label,
                        searchFieldPlaceholder = element.data.searchField.placeholder,
                        filteredListOfItems = card?.listOfItemsToShow ?: element.data.items.map { it.toSelectableItem() },
                        savedSelectedItems = savedSelectedItems,
                        savedSelectedItemIds = savedSelectedItemIds,
                        maxNumberOfItemsToSelect = element.data.maxSelectable,
                        noResultsCopy = card?.noResultsCopy?.value ?: "",
                        buttonCta = element.data.button.title,
                        buttonAction = { MultiSelectSubmitAction(homeScreenViewModel, element, isVisible).invoke(it) },
                    )
                }
            }

            is CardHeadlineSearchSelectCTADismissSingleSelect -> {
                // Same lookup and visibility handling as the multi-select card, but against the
                // dashboard's single-select list. Item choice goes through selectItem instead of a
                // saved selection list.
                val isVisible = remember { SingleSelectCardIsVisibleInitializer() }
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
                // The select, query, dismiss and submit handlers all receive the home ref and
                // element. Only dismiss and submit also receive isVisible.
                if (isVisible.value) {
                    val selectItem = SingleSelectItemSelectAction(homeScreenViewModel, element)
                    val queryChange = SingleSelectSearchQueryChange(homeScreenViewModel, element)
                    // The dismiss action is wrapped in a lambda that builds
                    // SingleSelectDismissAction on each tap. The submit action is built once per
                    // composition and passed as it is.
                    MoleculeSingleSelectCard(
                        headline = element.data.headline,
                        dismissIconImage = element.data.dismissable.image.toPair(),
                        cardDismissed = { SingleSelectDismissAction(homeScreenViewModel, element, isVisible).invoke() },
                        searchFieldIconImage = element.data.searchField.leadingCTA.image.toPair(),
                        searchFieldValue = card?.inputFieldValue?.value ?: "",
                        searchFieldValueChange = { queryChange(it) },
                        searchFieldLabel = element.data.searchField.label,
                        searchFieldPlaceholder = element.data.searchField.placeholder,
                        listOfItems = card?.listOfItemsToShow ?: element.data.items.map { it.toSelectableItem() },
                        itemSelected = { selectItem(it) },
                        noResultsCopy = card?.noResultsCopy?.value ?: "",
                        buttonCta = element.data.button.title,
                        buttonAction = SingleSelectSubmitAction(homeScreenViewModel, element, isVisible),
                    )
                }
            }

            is CardImageBodyCopyMiniAPPONLY -> ElementCard(
                elementClickEvent, listOf(element.data.copy), element.data.image, surfaceAction = element.data.surfaceAction,
            )

            is CardImageCarouselHeadlineSubcopyCTA -> element.data.let {
                Surface(it.surfaceAction, elementClickEvent) {
                    MoleculeCardImageCarouselHeadlineSubcopyCta(
                        headline = it.headline,
                        subCopy = it.copy,
                        buttonCta = it.button.title,
                        buttonAction = { it.button.action.send(elementClickEvent) },
                        listOfImageUrls = it.images.map { image -> image.url },
                        leftArrowImage = it.leftImage.toPair(),
                        rightArrowImage = it.rightImage.toPair(),
                    )
                }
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
                val isVisible = remember { LowPriorityAlertIsVisibleInitializer() }
                if (isVisible.value) {
                    // The outer column sends the alert's surface action when the alert is tapped
                    // outside its buttons. The dismiss control and the two buttons inside handle
                    // their own taps.
                    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = SurfaceActionEvent(element, elementClickEvent))) {
                        ElementCard(elementClickEvent, listOf(element.data.title, element.data.copyTextView.copy), element.data.image) {
                            // Dismissing goes through isVisible only, so the alert is hidden
                            // locally and no server action is sent from this control.
                            DismissButton(element.data.dismissible, LowPriorityAlertDismissAction(isVisible))
                            CardButton(element.data.buttonOne, onClick = ButtonOneActionEvent(element, elementClickEvent))
                            CardButton(element.data.buttonTwo, onClick = ButtonTwoActionEvent(element, elementClickEvent))
                        }
                    }
                }
            }

            is CardNumberPicker -> {
                // Like the other profiling cards, the picker's state is found by id in the
                // dashboard or created from the element's default, minimum and maximum and
                // appended. Without a home view model, card is null.
                val isVisible = remember { NumberPickerCardIsVisibleInitializer() }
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
                // Each value falls back to the element's own number picker when no dashboard card
                // exists, so the picker still draws, but the increment and decrement actions then
                // have no stored value to change.
                if (isVisible.value) {
                    val numberPicker = element.data.numberPicker
                    // The dismiss icon is wired to NumberPickerSubmitAction and the main button to
                    // PageStructureSubmitAction, and both receive isVisible.
                    MoleculeCardNumberPicker(
                        headline = element.data.headline,
                        dismissIconImage = element.data.dismissable.image.toPair(),
                        cardDismissed = NumberPickerSubmitAction(homeScreenViewModel, element, isVisible),
                        detail = numberPicker.detail,
                        currentNumberValue = card?.currentNumberValue?.value ?: numberPicker.defaultValue,
                        minNumberValue = card?.minNumberValue?.value ?: numberPicker.minValue,
                        maxNumberValue = card?.maxNumberValue?.value ?: numberPicker.maxValue,
                        topArrowIconImage = numberPicker.incrementButton.image.toPair(),
                        bottomArrowIconImage = numberPicker.decrementButton.image.toPair(),
                        incrementButtonAction = NumberPickerIncrementAction(homeScreenViewModel, element),
                        decrementButtonAction = NumberPickerDecrementAction(homeScreenViewModel, element),
                        buttonCta = element.data.button.title,
                        buttonClicked = PageStructureSubmitAction(homeScreenViewModel, element, isVisible),
                    )
                }
            }

            is CardPastFlight -> element.data.let {
                // On the trips page the button first copies the flight's two airports into the
                // trips state through bookAgain, then sends its action. On other pages myTrips is
                // null and only the action is sent.
                Surface(it.surfaceAction, elementClickEvent) {
                    MoleculeCardRequestedBookedFlightStatus(
                        flightStatus = it.flightStatus,
                        departureAirportCode = it.flight.fromAirport.code,
                        departureAirportCity = it.flight.fromAirport.city,
                        arrivalAirportCode = it.flight.toAirport.code,
                        arrivalAirportCity = it.flight.toAirport.city,
                        planeIconImage = it.centerIconImage.toPair(),
                        aircraftTypeLine1 = it.aircraftTypeLine1,
                        aircraftTypeLine2 = it.aircraftTypeLine2,
                        button = it.button.toButtonViewModel { myTrips?.bookAgain(it.flight); it.button.action.send(elementClickEvent) },
                    )
                }
            }

            is CardPostBookingRequest -> {
                // The confirmation page keeps one entry per card; it is added on first drawing.
                val request = remember(element) {
                    // The entry is found by both id and request type, so two cards with one id but
                    // different types get separate entries. Off the confirmation page a fresh
                    // entry is built each time the element changes and is stored nowhere.
                    val state = searchConfirmationPageVM.element?.state
                    state?.listOfCardPostBookingRequests?.firstOrNull { it.id == element.data.id && it.requestType == element.data.requestType }
                        ?: CardPostBookingRequestDataClass(id = element.data.id, requestType = element.data.requestType).also {
                            state?.listOfCardPostBookingRequests?.add(it)
                        }
                }
                // Once the entry is marked dismissed the card draws nothing, and it stays gone
                // because the flag lives in the view model entry, not in the composable.
                if (!request.isDismissedByUser.value) {
                    MoleculeCardPostBookingRequest(
                        isSubmitted = request.submitSuccessful.value,
                        image = element.data.image.toImageDataClass(),
                        title = element.data.title,
                        copy = element.data.copy,
                        postSubmissionTitle = element.data.postSubmissionTitle,
                        postSubmissionBody = element.data.postSubmissionBody,
                        postSubmissionDismissable = element.data.dismissable.toButtonViewModel(MarkPostBookingRequestDismissedAction(searchConfirmationPageVM, element)),
                        inputFieldTextValue = request.inputFieldValue.value,
                        inputFieldTextValueOnChange = PostBookingRequestInputValueChange(searchConfirmationPageVM, element),
                        inputFieldLabel = element.data.textView.copy,
                        inputFieldPlaceholder = element.data.textView.placeholder,
                        button = element.data.button.toButtonViewModel(PostBookingRequestButtonActionEvent(element, elementClickEvent)),
                    )
                }
            }

            is CardPriceBreakdown -> element.data.let {
                // Order inside the card: line items, price items, payment title, payment items,
                // then hold item titles. Blank titles are skipped by ElementTexts.
                ElementCard(elementClickEvent, listOf(it.title)) {
                    LineItems(it.lineItems)
                    LineItems(it.priceItems)
                    ElementTexts(listOf(it.paymentItemsTitle))
                    LineItems(it.paymentItems)
                    ElementTexts(it.holdItems.map { item -> item.title })
                }
            }

            is CardPriceRange -> MoleculeCardPriceRange(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                title = element.data.title,
                priceString = element.data.subtitle,
                bookingFeeString = element.data.copy,
            )

            is CardPrivateFlightSearchResult -> element.data.let {
                // Choosing a result keeps its id and reservation type for the trip details,
                // quote and payment steps of the flow.
                val chooseResult: () -> Unit = {
                    (sharedFlowViewModel as? FlySearchFlowViewModel)?.state?.let { state ->
                        state.resultId = it.resultId
                        // These two values are written before the surface or button action is
                        // sent, because ElementCard runs beforeClick first. Steps that read them
                        // after navigation then see this result.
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
                // Same molecule as a past flight, but the button only sends its action and never
                // fills the search airports.
                Surface(it.surfaceAction, elementClickEvent) {
                    MoleculeCardRequestedBookedFlightStatus(
                        flightStatus = it.flightStatus,
                        departureAirportCode = it.flight.fromAirport.code,
                        departureAirportCity = it.flight.fromAirport.city,
                        arrivalAirportCode = it.flight.toAirport.code,
                        arrivalAirportCity = it.flight.toAirport.city,
                        planeIconImage = it.centerIconImage.toPair(),
                        aircraftTypeLine1 = it.aircraftTypeLine1,
                        aircraftTypeLine2 = it.aircraftTypeLine2,
                        button = it.button.toButtonViewModel { it.button.action.send(elementClickEvent) },
                    )
                }
            }

            is CardRequestedQuote -> element.data.let {
                // A quote reuses the flight status molecule: the requested date takes the status
                // slot and the departure date and time take the two aircraft lines.
                Surface(it.surfaceAction, elementClickEvent) {
                    MoleculeCardRequestedBookedFlightStatus(
                        flightStatus = it.requestedDate,
                        isQuote = true,
                        departureAirportCode = it.flight.fromAirport.code,
                        departureAirportCity = it.flight.fromAirport.city,
                        arrivalAirportCode = it.flight.toAirport.code,
                        arrivalAirportCity = it.flight.toAirport.city,
                        planeIconImage = it.centerIconImage.toPair(),
                        aircraftTypeLine1 = it.flight.departureDateDisplayValue,
                        aircraftTypeLine2 = it.flight.departureTimeDisplayValue,
                        button = it.button.toButtonViewModel { myTrips?.bookAgain(it.flight); it.button.action.send(elementClickEvent) },
                    )
                }
            }

            is CardReservationDetails -> element.data.let {
                // The reservation molecule and a button-only card share one tappable surface.
                // ElementCard with no texts and an untitled button draws only its padding.
                Surface(it.surfaceAction, elementClickEvent) {
                    MoleculeCardReservationDetails(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        tripTypeDescription = it.tripType,
                        fromAirport = it.flight.fromAirport.code,
                        fromAirportTitle = it.flight.fromAirport.name,
                        toAirport = it.flight.toAirport.code,
                        toAirportTitle = it.flight.toAirport.name,
                        imageRes = it.centerIconImage.toImageDataClass(),
                        legs = it.multiFlightCopy,
                        ordinalDate = it.date,
                    )
                    // ElementCard's own surface action is null, so only the button inside reacts
                    // here, while taps elsewhere go to the outer Surface.
                    ElementCard(elementClickEvent, buttons = listOf(it.button))
                }
            }

            is CardSnackBar -> element.data?.let {
                // A null data draws nothing. The host state is remembered, and the effect is keyed
                // on the copy, so a new copy cancels the showing snackbar and shows the new one,
                // while recomposing with the same copy does not show it again.
                val snackbarHostState = remember { SnackbarHostState() }
                LaunchedEffect(it.copy) { snackbarHostState.showSnackbar(it.copy) }
                SnackbarHost(snackbarHostState) { snackbarData ->
                    CardSnackBar(modifier = Modifier.navigationBarsPadding(), snackbarData = snackbarData)
                }
            }

            is CardStaysHotNights -> element.data.let {
                // Seven texts in this order, blank ones skipped; the status becomes the heading
                // when more than one text is present.
                ElementCard(
                    elementClickEvent,
                    listOf(it.status, it.availability, it.propertyName, it.location, it.propertyDetails, it.pricePerNight, it.totalPrice),
                    it.image, listOf(it.button), it.surfaceAction,
                )
            }

            is CardTextGroupIconBody -> ElementCard(elementClickEvent, listOf(element.data.title)) {
                // Each text group becomes one icon row of its image and title copy under the card
                // title.
                element.data.textGroups.forEach { IconText(it.image, it.titleTextView.copy) }
            }

            is CardThreeOptionPicker -> {
                // The options are stored in the dashboard by card id on first drawing. Without a
                // home view model the card falls back to freshly mapped options.
                val isVisible = remember { ThreeOptionPickerIsVisibleInitializer() }
                val card = remember(element) {
                    homeScreenViewModel.element?.homeState?.progProfilingThreeOptionPickerCards?.let { cards ->
                        cards.firstOrNull { it.id.value == element.data.id } ?: ProgProfilingThreeOptionPickerCard(
                            id = mutableStateOf(element.data.id),
                            listOfOptions = element.data.items.map { it.toSelectableItem() },
                        ).also { cards.add(it) }
                    }
                }
                if (isVisible.value) {
                    // The dismiss icon submits through SubmitQuestionAnswer and the button through
                    // SubmitSelectedOptionAnswer, both with isVisible. Radio selection goes
                    // through SelectOptionById.
                    MoleculeCardThreeOptionPicker(
                        headline = element.data.headline,
                        dismissibleIconImage = element.data.dismissable.image.toPair(),
                        dismissibleAction = SubmitQuestionAnswer(homeScreenViewModel, element, isVisible),
                        radioButtons = card?.listOfOptions ?: element.data.items.map { it.toSelectableItem() },
                        radioButtonSelected = SelectOptionById(homeScreenViewModel, element),
                        cardCTA = element.data.button.title,
                        cardCTAClicked = SubmitSelectedOptionAnswer(homeScreenViewModel, element, isVisible),
                    )
                }
            }

            is CarouselDotsAPPONLY -> Carousel(element.data.elements, child)

            is CarouselLikeDislike -> MoleculeCarouselLikeDislike(
                cards = element.data.elements.map { card -> @Composable { child(card) } },
                acceptedIconImage = element.data.likeButton.image.toImageDataClass(),
                rejectedIconImage = element.data.dislikeButton.image.toImageDataClass(),
                // A swipe to the right likes the card, to the left dislikes it.
                onSwiped = { result, _ ->
                    when (result) {
                        // Each swipe sends the action of the matching like or dislike button, with
                        // that button's analytics, as if the button had been tapped.
                        SwipeableCardResult.ACCEPTED -> element.data.likeButton.action.send(elementClickEvent)
                        SwipeableCardResult.REJECTED -> element.data.dislikeButton.action.send(elementClickEvent)
                    }
                },
            )

            is CarouselList -> Carousel(element.data.elements, child)

            is CarouselListLine -> MoleculeCarouselListLine(
                lambdas = element.data.elements.map { item -> @Composable { child(item) } },
                dividerLeadingAndTrailingPadding = 16.dp,
                showDividers = true,
            )

            is CarouselStack -> element.data.elements.forEach { child(it) }

            is ContainerBackdropAPPONLY -> element.data?.let {
                // Containers with null data draw nothing. A missing button is dropped by
                // listOfNotNull and the inner element is drawn as the card's content.
                ElementCard(elementClickEvent, listOf(it.headline, it.subtitle), buttons = listOfNotNull(it.button)) { child(it.element) }
            }

            is ContainerEmpty -> element.data?.let { child(it.element) }

            is ContainerHeadlineSubCopyCTA -> element.data?.let {
                // A missing button gives an empty label, and its click does nothing because of the
                // null check.
                MoleculeContainerHeadlineSubCopyCta(
                    headline = it.headline,
                    subCopy = it.copy,
                    buttonCta = it.button?.title ?: "",
                    buttonAction = { if (it.button != null) it.button.action.send(elementClickEvent) },
                    content = { child(it.element) },
                )
            }

            is ContainerHeadlineSubCopyImageCTAVertical -> element.data?.let {
                ElementCard(elementClickEvent, listOf(it.headline, it.copy), it.image, listOfNotNull(it.button)) { child(it.element) }
            }

            is ContainerMultiLegTripFlightSummary -> element.data.let {
                // All legs are drawn in the molecule's expandable part, each through PageStructure
                // again.
                MoleculeContainerMultiLegTripFlightSummary(
                    title = it.title,
                    copy = it.copy,
                    dropDownImage = it.dropDownImage.toImageDataClass(),
                    expandableContent = { it.elements.forEach { leg -> child(leg) } },
                )
            }

            is ContainerRoundTripFlightSummary -> element.data.let {
                // Starts collapsed and always expandable. The header texts are the title and then
                // the three flightTexts lines.
                Expandable(listOf(it.title) + flightTexts(it.flight), it.dropDownImage, false, true) { it.elements.forEach { leg -> child(leg) } }
            }

            is ContainerSearchResultsPage -> ElementCard(elementClickEvent, listOf(element.data.title, element.data.subtitle)) {
                element.data.page.elements.forEach { child(it) }
            }

            is ContainerSubNav -> SubNav(element.data.headline, element.data.items, elementClickEvent, child)

            is ContainerSubNavList -> SubNav(element.data.headline, element.data.items, elementClickEvent, child)

            is ContainerTripLuggageEditor -> element.data.let {
                // The booking flow keeps each leg's luggage (the quote and payment read it); the
                // legs are handed to it on first drawing.
                val searchFlow = sharedFlowViewModel as? FlySearchFlowViewModel
                // One FlightLuggageDataClass per leg, built once per element. Each LuggageItem
                // holds its own count state and writes each step back into its stepper model.
                val legs = remember(element) {
                    it.listOfLuggageInfoForAllLegs.map { leg ->
                        FlightLuggageDataClass(leg.listOfLuggageItems.map { item -> item.toLuggageItem(elementClickEvent) }, leg.maximumTotalLuggage)
                    }
                }
                // On first drawing the flow's luggage list is replaced by these same leg objects,
                // so the flow later reads the counts that the steppers change.
                val firstComposition = remember(element) { FirstCompositionInitializer() }
                if (firstComposition.value) {
                    firstComposition.value = false
                    searchFlow?.state?.flightLuggageItems?.apply { clear(); addAll(legs) }
                }
                // Without a flow view model the checkbox state reads false and each leg is drawn
                // on its own.
                val sameForAll = searchFlow?.state?.isSameLuggageForAllFlights ?: false
                ElementCard(elementClickEvent, listOf(it.title, it.subtitle), buttons = listOfNotNull(it.infoIcon)) {
                    // With the same luggage for all legs only leg 0 is drawn. For example, with
                    // three legs and the box ticked, one editor shows and luggageChanged copies
                    // its counts to legs 1 and 2.
                    it.listOfLuggageInfoForAllLegs.forEachIndexed { index, leg ->
                        if (index == 0 || !sameForAll) {
                            MoleculeFlightLegLuggage(
                                legTitle = leg.flightItemTitle,
                                luggageItems = legs[index].luggageItems.map { item ->
                                    item.copy(
                                        incrementActionOnClick = { code, title -> item.incrementActionOnClick(code, title); searchFlow?.luggageChanged(index) },
                                        decrementActionOnClick = { code, title -> item.decrementActionOnClick(code, title); searchFlow?.luggageChanged(index) },
                                    )
                                },
                                showSameLuggageCheckbox = index == 0 && legs.size > 1,
                                isSameLuggageForAllLegs = sameForAll,
                                sameLuggageCopy = leg.sameLuggageForAllFlightsCopy,
                                sameLuggageCheckboxOnClick = { searchFlow?.state?.let { state -> state.isSameLuggageForAllFlights = !state.isSameLuggageForAllFlights } },
                            )
                        }
                    }
                    // The alert element is drawn under the legs only while the flow reports that
                    // at least one leg reached its limit.
                    if (searchFlow?.state?.atLeastOneLegReachedLuggageMax == true) {
                        child(it.maxLuggageAlert)
                    }
                }
            }

            is ContainerTripPassengerEditor -> element.data.let {
                // The booking flow keeps each leg's passengers (the quote, payment and passenger
                // screens read and change them); the server's choice fills them when it has none.
                val searchFlow = sharedFlowViewModel as? FlySearchFlowViewModel
                // The flow's passengers are seeded once per element, and only when the leg counts
                // differ. Coming back to this page with the same number of legs keeps the
                // passengers the user already edited.
                val firstComposition = remember(element) { TripPassengerEditorFirstCompositionInitializer() }
                if (firstComposition.value) {
                    firstComposition.value = false
                    searchFlow?.state?.let { state ->
                        state.maxNumberOfPassengers = it.maxNumberOfPassengers
                        // For example, with two legs in the flow and two in the element nothing is
                        // reset; with three in the element all legs are rebuilt from the server's
                        // default passengers.
                        if (state.listOfPassengerInfoForEachLeg.size != it.listOfPassengerInfoForEachLeg.size) {
                            state.listOfPassengerInfoForEachLeg.clear()
                            it.listOfPassengerInfoForEachLeg.forEach { leg ->
                                state.listOfPassengerInfoForEachLeg.add(
                                    PassengerInfoForEachLegDataClass(leg.defaultSelectedPassengers.map { p -> p.toPassengerPickerItem() }.toMutableStateList())
                                )
                            }
                        }
                    }
                }
                // legsInFlow is read again after seeding, so the picker draws the flow's
                // passengers by leg index and falls back to the server's defaults for a leg the
                // flow lacks.
                val legsInFlow = searchFlow?.state?.listOfPassengerInfoForEachLeg
                // The add-passenger copy and icon come from the first leg only. With no legs the
                // label is empty and the icon comes from a default ImageSubModel.
                val firstLeg = it.listOfPassengerInfoForEachLeg.firstOrNull()
                MoleculePassengerPicker(
                    title = it.title,
                    subtitle = it.subtitle,
                    listOfLegs = it.listOfPassengerInfoForEachLeg.mapIndexed { index, leg ->
                        PassengerPickerLegInfo(
                            leg.flightLegTitle,
                            legsInFlow?.getOrNull(index)?.passengers ?: leg.defaultSelectedPassengers.map { p -> p.toPassengerPickerItem() },
                            leg.samePassengersForAllLegsCopy,
                        )
                    },
                    isSamePassengersForAllLegs = searchFlow?.state?.isSamePassengersForAllFlights ?: false,
                    samePassengersCheckboxOnClick = { searchFlow?.state?.let { state -> state.isSamePassengersForAllFlights = !state.isSamePassengersForAllFlights } },
                    // A passenger opens its own edit page; the flow remembers the leg it is on.
                    passengerOnClick = { passengerId, isPet ->
                        legsInFlow?.indexOfFirst { leg -> leg.passengers.any { p -> p.passengerId == passengerId } }
                            ?.takeIf { index -> index >= 0 }?.let { index -> searchFlow?.state?.selectedLegIndexForPassengerEdit = index }
                        ActionSubModel(if (isPet) "add_edit_pet" else "add_edit_passenger", passengerId).send(elementClickEvent)
                    },
                    addPassengerCta = firstLeg?.addPassengerCopy ?: "",
                    addPassengerIconImage = (firstLeg?.addPassengerLeadingIcon ?: ImageSubModel()).toPair(),
                    addPassengerOnClick = { ActionSubModel("uri", "dalbevan://selectPassengers").send(elementClickEvent) },
                )
            }

            is ContainerVerticalSpacer -> MoleculeContainerVerticalSpacer(element.data.spacerType)

            is FormFieldFreeTypeLarge -> {
                // On the contact form each field is registered once, under its key, so the form's
                // checks and its request read what is typed here.
                val field = remember(element) {
                    // A field already registered under this id is reused, so typed text survives
                    // recomposition and a new element. A new field starts with empty text and the
                    // element's first key, or an empty key when it has none.
                    webToCaseVM.element?.state?.listOfFormFields?.firstOrNull { it.id == element.data.id }
                        ?: FormFieldFreeTypeDataClass(
                            element.data.id, true, element.type, mutableStateOf(""), element.data.keys.firstOrNull() ?: "", true,
                        ).also { webToCaseVM.element?.state?.listOfFormFields?.add(it) }
                }
                // The field shows the registered text, not the element's, so the view model's copy
                // is the one the form reads.
                WULargeInputField(
                    value = field.fieldCopy.value,
                    onValueChange = {
                        if (element.data.maxCharactersAllowed <= 0 || it.length <= element.data.maxCharactersAllowed) {
                            // A max of zero or less means no limit. With a max of 500, a change
                            // that would make 501 characters is dropped whole and the old text
                            // stays.
                            field.fieldCopy.value = it
                            // The required-field check runs after every accepted change, so the
                            // form's completeness state follows each keystroke.
                            webToCaseVM.element?.checkIfAllRequiredFormFieldsAreEntered()
                        }
                    },
                    label = element.data.fieldCopy,
                    placeholder = element.data.placeholder,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                )
            }

            is FormFieldTitleDropDown -> {
                // The text values are found by id or created with empty first and second choices.
                // On creation the dropdown's form model is also registered under the same key, so
                // both lists gain one entry per dropdown.
                val values = remember(element) {
                    webToCaseVM.element?.state?.listOfTextValuesForDropdowns?.firstOrNull { it.id == element.data.id }
                        ?: DropDownFormFieldTextValues(
                            element.data.id, element.data.keys.firstOrNull() ?: "", mutableStateOf(""), mutableStateOf(""),
                        ).also {
                            webToCaseVM.element?.state?.listOfTextValuesForDropdowns?.add(it)
                            webToCaseVM.element?.state?.listOfDropdownFormFields?.add(element.data.toDropdownFormField(it.key))
                        }
                }
                // Choosing a first value clears the second one, so a conditional dropdown that the
                // new choice hides keeps no stale answer.
                DropDown(element.data.title, element.data.placeholder, element.data.items, values.firstTextValue.value) {
                    values.firstTextValue.value = it
                    values.secondTextValue.value = ""
                    WebToCaseDropDownChange(webToCaseVM, element).invoke(it)
                }
                // A conditional dropdown shows when the first choice matches its key.
                element.data.conditionalDropDowns.firstOrNull { it.key == values.firstTextValue.value }?.let { conditional ->
                    DropDown(conditional.value.title, conditional.value.placeholder, conditional.value.items, values.secondTextValue.value) {
                        // Only the second value changes here; the first choice stays as it is.
                        values.secondTextValue.value = it
                        WebToCaseConditionalDropDownChange(webToCaseVM, element).invoke(it)
                    }
                }
            }

            is FormFieldTitleFreeType -> InputField(element.data, isEditable)

            is HeaderView -> element.data.let {
                // Title and subtitle pass through listOfNotNull, so absent ones are dropped; the
                // embedded view, when present, is drawn as the card's content.
                ElementCard(elementClickEvent, listOfNotNull(it.title, it.subtitle), buttons = listOfNotNull(it.leftButton, it.rightButton)) {
                    it.embeddedView?.let { embedded -> child(embedded) }
                }
            }

            is Image -> ImageByUrl(
                url = element.data.image.url,
                modifier = Modifier.fillMaxWidth().height(element.data.height.toIntOrNull()?.dp ?: 200.dp),
            )

            is ImagePlaneFrontLeft -> ImageByUrl(url = element.data.image.url, modifier = Modifier.fillMaxWidth().height(120.dp))

            is ImagePlaneTailRight -> ImageByUrl(url = element.data.image.url, modifier = Modifier.fillMaxWidth().height(120.dp))

            is ImageTitleSubtitleStepperListItemView -> element.data.let {
                // The value is stored in the stepper model itself. Each guarded step changes
                // defaultValue by one and then sends that step button's action, so no action is
                // sent at a limit.
                val stepper = it.stepper
                ElementCard(elementClickEvent, listOf(it.title, it.subtitle), it.image) {
                    // The number shown is read from defaultValue during composition and is not
                    // held in Compose state here.
                    Stepper(
                        stepper.defaultValue, stepper,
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

            is ListCredits -> ElementCard(elementClickEvent, listOf(element.data.creditsTitle, element.data.creditsSubtitle)) {
                Payments(element.data.credits)
            }

            is ListItemProfile -> ElementCard(elementClickEvent, listOf(element.data.title, element.data.subtitle), buttons = listOf(element.data.button))

            is ListItemTitleIconBody -> ElementCard(
                elementClickEvent, listOf(element.data.title, element.data.subtitleTextView.copy), element.data.image,
                surfaceAction = element.data.surfaceAction,
            )

            is NavigationSectionToggleThree -> SectionToggle(element.data.items, element.data.defaultIndex, elementClickEvent, child)

            is NavigationSectionToggleTwo -> SectionToggle(element.data.items, element.data.defaultIndex, elementClickEvent, child)

            is StepperHeadlineNumber -> element.data.let {
                // Same bounds as the item stepper, but the steps only change the model's value and
                // send no action.
                val stepper = it.numberPicker
                ElementCard(elementClickEvent, listOf(it.headline)) {
                    Stepper(
                        stepper.defaultValue, stepper,
                        { if (stepper.defaultValue > stepper.minValue) stepper.defaultValue-- },
                        { if (stepper.defaultValue < stepper.maxValue) stepper.defaultValue++ },
                    )
                }
            }

            is SubPageAirportSearchSubPage -> element.data.let {
                // All saved, recent and nearby airports are listed by their full display value.
                // The nearby list has no header of its own.
                ElementCard(
                    elementClickEvent,
                    listOf(it.title, it.savedAirportsHeader) + it.savedAirports.map { a -> a.displayFullValue1 } +
                        listOf(it.recentlySearchedAirportsHeader) + it.recentlySearchedAirports.map { a -> a.displayFullValue1 } +
                        it.nearbyAirports.map { a -> a.displayFullValue1 },
                )
            }

            is SubPageAlternateAirports -> ElementCard(
                elementClickEvent, listOf(element.data.title, element.data.highDensityCopy, element.data.conditionalCopy),
            ) {
                // Choosing an airport sends "code_name" as the sheet's screen action.
                MoleculeCarouselListLine(
                    lambdas = element.data.airports.map { airport ->
                        @Composable {
                            // The data is the code and the name joined by an underscore, e.g. code
                            // "ABC" and name "Main Field" send "ABC_Main Field".
                            Column(modifier = Modifier.fillMaxWidth().clickable { ActionSubModel("screenAction", "${airport.code}_${airport.name}").send(elementClickEvent) }.padding(vertical = 8.dp)) {
                                ElementTexts(listOf(airport.displayFullValue1, airport.displayFullValue2))
                            }
                        }
                    },
                    showDividers = true,
                )
            }

            is SubPageDatePicker -> element.data.let {
                // The calendar starts at the server's start date, or at today when it is missing
                // or unparsable.
                val calendar = it.calendarData
                val startDate = calendar.startDate.toLocalDateOrNull() ?: LocalDate.now()
                // With no usable end date, the calendar runs one year past its start.
                val endDate = calendar.endDate.toLocalDateOrNull() ?: startDate.plusYears(1)
                val isSingleSelect = !calendar.isSelectingDateRange
                // Missing dates are dropped before taking 1 or 2. A single-select picker with both
                // dates keeps only the departure, and a range with only a return date keeps that
                // date as its start.
                val selectedDates = remember(element) {
                    listOfNotNull(calendar.selectedDepartureDate.toLocalDateOrNull(), calendar.selectedReturnDate.toLocalDateOrNull())
                        .take(if (isSingleSelect) 1 else 2).toMutableStateList()
                }
                // Remembered per element, so paging months survives recomposition. The first month
                // shown holds the first chosen date, or the calendar start.
                val viewedMonth = remember(element) { mutableStateOf(selectedDates.firstOrNull() ?: startDate) }
                SubPageDatePickerComposable(
                    isSingleSelect = isSingleSelect,
                    pageTitle = it.title,
                    currentlyViewedMonth = viewedMonth.value,
                    calendarStartDate2 = startDate,
                    calendarEndDate = endDate,
                    onMonthIncrease = { viewedMonth.value = viewedMonth.value.plusMonths(1) },
                    onMonthDecrease = { viewedMonth.value = viewedMonth.value.minusMonths(1) },
                    selectedDates = selectedDates,
                    genericPeakDayDisclaimer = it.dateDecorationCopy,
                    peakDays = calendar.dateDecorations.map { decoration -> PeakDay(decoration.date.toLocalDateOrNull(), decoration.dateCopy) },
                    // A tap on a chosen date clears the choice. A range takes a start, then an end
                    // after it; a tap before the start, or after a complete range, starts again.
                    onDateSelect = { date, isSelected ->
                        when {
                            // Tapping any chosen date clears the whole choice, the start and the
                            // end alike.
                            isSelected -> selectedDates.clear()
                            // With start S chosen in range mode, a date after S becomes the end; a
                            // date before S becomes the new start; with both set, any unchosen
                            // date starts a new range on its own.
                            isSingleSelect || selectedDates.size != 1 || date.isBefore(selectedDates[0]) -> {
                                selectedDates.clear()
                                selectedDates.add(date)
                            }
                            else -> selectedDates.add(date)
                        }
                    },
                    // The sheet's view model takes "confirm_<date>" or "confirm_<start>_<end>".
                    onSaveDates = { dates ->
                        ActionSubModel("screenAction", "confirm_" + dates.joinToString("_"), it.button.action.actionAnalytics).send(elementClickEvent)
                    },
                    continueButtonCTA = it.button.title,
                    incrementButtonUrl = calendar.incrementButton.image.url,
                    incrementButtonColor = calendar.incrementButton.image.tintColor,
                    decrementButtonUrl = calendar.decrementButton.image.url,
                    decrementButtonColor = calendar.decrementButton.image.tintColor,
                )
            }

            is SubPageFlightSearch -> {
                // One search form per trip type (one way, round trip, multi leg); the fly screen
                // keeps which one is chosen.
                val flyScreenViewModel = pageViewModel as? FlyScreenViewModel
                // The local selection is used only when the page has no fly screen view model.
                val localSelection = remember(element) { mutableStateOf(element.data.defaultIndex ?: 0) }
                // The effect runs once per element, after composition, so each new element resets
                // the fly screen's tab to the server's default, or to 0.
                LaunchedEffect(element) { flyScreenViewModel?.flyScreenState?.tabSelected = element.data.defaultIndex ?: 0 }
                // The fly screen's tab, when present, wins over the local one, so other code that
                // changes tabSelected also moves the tab here.
                val selected = flyScreenViewModel?.flyScreenState?.tabSelected ?: localSelection.value
                // Index 0, 1 and 2 pair the one way, round trip and multi leg analytics with the
                // three sections built below.
                val analytics = listOf(element.data.oneWayActionAnalytics, element.data.roundTripActionAnalytics, element.data.multiLegActionAnalytics)
                // Exactly three sections are built, whatever the element holds, so an index from
                // SegmentedSections always has analytics.
                val sections = (0..2).map { sectionIconAndTextAndPageContent(element, flyScreenViewModel, it) }
                SegmentedSections(sections, selected) { index ->
                    localSelection.value = index
                    flyScreenViewModel?.flyScreenState?.tabSelected = index
                    // Sent straight to the callback rather than through send, so it goes out even
                    // when the tracking title is empty. Its action type is "mixpanel_analytics"
                    // with empty data.
                    analytics[index].let { a -> elementClickEvent(Pair("mixpanel_analytics", ""), Pair(a.trackingTitle, a.properties), a.dynamicProperties) }
                }
                // The alerts of the last validation show under the form.
                flyScreenViewModel?.flyScreenState?.serverErrorElements?.forEach { child(it) }
            }

            // The page's view model sends what is entered here: the fields' texts, the dropdowns'
            // titles and the switch.
            is SubPagePassengerAddEdit -> element.data.let {
                // Fields in order: prefix, first, middle and last name, suffix, birth date,
                // weight, the toggle, the day-of-travel texts, phone, then email. Each writes into
                // the element's own sub-models.
                ElementCard(elementClickEvent, listOf(it.passengerInfoTitle, it.passengerInfoSubtitle)) {
                    TitleDropDown(it.prefixDropdown)
                    listOf(it.firstNameFormField, it.middleNameFormField, it.lastNameFormField)
                        .forEach { field -> InputField(field, isEditable) }
                    TitleDropDown(it.suffixDropdown)
                    InputField(it.birthDateFormField, isEditable)
                    InputField(it.weightFormField, isEditable)
                    // The switch writes isSelected into the toggle's model on every change.
                    Toggle(it.switchTextGroup.title, it.toggle)
                    ElementTexts(listOf(it.dayOfTravelTitle, it.dayOfTravelSubtitle))
                    InputField(it.phoneFormField, isEditable)
                    InputField(it.emailFormField, isEditable)
                }
                // A second card holds only the alternate lead and remove buttons; each draws only
                // when it has a title.
                ElementCard(elementClickEvent, buttons = listOf(it.alternateLeadButton, it.removeButton))
            }

            is SubPagePassengerPicker -> pageViewModel?.let { BuildSubPagePassengerPicker(element, it) }

            is SubPagePassengerSelection -> SubPagePassengerSelectionMapper(element, elementClickEvent)

            is SubPagePayment -> element.data.let {
                // The credits element and the legal checkbox are drawn through PageStructure
                // again, around the payment and rules cards.
                child(it.availableCredits)
                // Chosen payments, then the backup title and backup payments. Each list gets its
                // own Payments, so a choice in one list does not clear the other.
                ElementCard(elementClickEvent, listOf(it.selectedPayments.paymentTitle), buttons = listOf(it.selectedPayments.addCreditCardButton, it.selectedPayments.editPaymentButton)) {
                    Payments(it.selectedPayments.payments)
                    ElementTexts(listOf(it.selectedPayments.backupPaymentTitle))
                    Payments(it.selectedPayments.backupPayments)
                }
                ElementCard(elementClickEvent, listOf(it.paymentRulesTitle.title, it.paymentRulesCopy.title))
                child(it.legalCheckbox)
            }

            // The page's view model sends what is chosen here: the fields' texts, the pet type and
            // the check boxes.
            is SubPagePetAddEdit -> element.data?.let {
                // Absent name, weight or age fields are dropped by listOfNotNull. The toggle shows
                // only when present, with an empty title when the switch group is missing.
                ElementCard(elementClickEvent, listOf(it.petInfoTitle)) {
                    listOfNotNull(it.nameFormField, it.weightFormField, it.ageFormField)
                        .forEach { field -> InputField(field, isEditable) }
                    it.isFavoriteToggle?.let { toggle -> Toggle(it.switchTextGroup?.title ?: "", toggle) }
                }
                // Each option, text and checkbox writes straight back into the element's
                // sub-models, so the values the page later sends are read from the model. A
                // missing sub-model gives an empty label or false and ignores changes.
                MoleculePetAddEdit(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    petTypeTitle = it.petTypeTitle,
                    opt1Name = it.petTypeDogButton?.title ?: "",
                    opt2Name = it.petTypeCatButton?.title ?: "",
                    opt3Name = it.petTypeOtherButton?.title ?: "",
                    selectedOption = it.petTypeSelected ?: "",
                    optSelect = { option -> it.petTypeSelected = option },
                    otherInputFieldValue = it.petTypeFormField?.text ?: "",
                    otherInputFieldLabel = it.petTypeFormField?.label ?: "",
                    otherInputFieldEvent = { text -> it.petTypeFormField?.text = text },
                    checkMark1Text = it.serviceAnimalCheckbox?.data?.titleTextGroup?.title ?: "",
                    checkMark1Value = it.serviceAnimalCheckbox?.data?.selected ?: false,
                    checkMark1Event = { checked -> it.serviceAnimalCheckbox?.data?.selected = checked },
                    checkMark2Text = it.hypoallergenicCheckbox?.data?.titleTextGroup?.title ?: "",
                    checkMark2Value = it.hypoallergenicCheckbox?.data?.selected ?: false,
                    checkMark2Event = { checked -> it.hypoallergenicCheckbox?.data?.selected = checked },
                    petAffinityTitle = it.petAffinityTitle,
                    card3Checkbox1Text = it.goodWithDogsCheckbox?.title ?: "",
                    card3Checkbox1Value = it.goodWithDogsCheckbox?.selected ?: false,
                    card3Checkbox1Event = { checked -> it.goodWithDogsCheckbox?.selected = checked },
                    card3Checkbox2Text = it.goodWithCatsCheckbox?.title ?: "",
                    card3Checkbox2Value = it.goodWithCatsCheckbox?.selected ?: false,
                    card3Checkbox2Event = { checked -> it.goodWithCatsCheckbox?.selected = checked },
                    card3Checkbox3Text = it.goodWithKidsCheckbox?.title ?: "",
                    card3Checkbox3Value = it.goodWithKidsCheckbox?.selected ?: false,
                    card3Checkbox3Event = { checked -> it.goodWithKidsCheckbox?.selected = checked },
                )
                // The button held in model is drawn only when it is present and has a title.
                ElementCard(elementClickEvent, buttons = listOfNotNull(it.model))
            }

            is SubPageSelectPayment -> element.data?.let {
                // The two buttons come after the payment options, since ElementCard draws its
                // content before its buttons.
                ElementCard(
                    elementClickEvent,
                    listOf(it.title, it.subtitle, it.totalCostCaption, it.totalCostAmount),
                    buttons = listOf(it.addCreditCardButton, it.checkOrWireTransferButton),
                ) {
                    Payments(it.paymentOptions)
                }
            }

            is TextGroupCheckboxBodyCopyLink -> {
                // The checkbox's title is drawn as a separate plain text above the linked copy.
                ElementTexts(listOf(element.data.titleTextGroup.title))
                val links = element.data.copyTextGroup.textAttributes.links
                // Ticking writes selected into the element's data. Each link's character range and
                // action come from the copy's text attributes.
                MoleculeTextGroupCheckboxBodyCopyLink(
                    checked = element.data.selected,
                    onCheckedChange = { element.data.selected = it },
                    linkedText = element.data.copyTextGroup.title,
                    listOfActionsAndStyles = links.map { it.toInlineTextActionAndStyle() },
                    actionEvent = { type, data -> links.sendLink(type, data, elementClickEvent) },
                )
            }

            is TextGroupContextualGreetingMessage -> element.data.let {
                // Uses the device's local time each time this branch composes.
                val hour = LocalTime.now().hour
                // Hours 0 to 11 give the morning text, 12 to 16 the afternoon text, and 17 to 23
                // the evening text; e.g. 16:59 is still afternoon.
                val greeting = when {
                    hour < 12 -> it.morning
                    hour < 17 -> it.afternoon
                    else -> it.evening
                }
                // The greeting is the card's heading whenever the copy is not blank.
                ElementCard(elementClickEvent, listOf(greeting, it.copy), buttons = listOf(it.button))
            }

            is TextGroupDoubleIconCTAs -> ElementCard(elementClickEvent, listOf(element.data.title), buttons = element.data.buttons)

            is TextGroupIconBody -> ElementCard(elementClickEvent) {
                // The icon and title row comes first, then the body copy in body style.
                IconText(element.data.image, element.data.titleTextView.copy)
                ElementTexts(listOf(element.data.bodyTextView.copy))
            }

            is TextGroupImageText -> ElementCard(elementClickEvent, listOf(element.data.title), element.data.image)

            is TextGroupSingleTextGroup -> LinkedText(element.data.title, element.data.alignmentState, element.data.textAttributes, elementClickEvent)

            is TextGroupWithHiddenContent -> element.data.let {
                // The header shows the line item's left and right titles. The section starts
                // collapsed, and each hidden element is drawn only when it is opened.
                Expandable(listOf(it.lineItem.leftItem.title, it.lineItem.rightItem.title), it.leadingIcon, false, true) {
                    it.hiddenContent.forEach { hidden -> child(hidden) }
                }
            }

            is TextGroupbodycopylink -> LinkedText(element.data.copy, element.data.alignmentState, element.data.textAttributes, elementClickEvent)

            is TextGroupbodycopysubcopy -> ElementCard(elementClickEvent, listOf(element.data.headline, element.data.copy))

            else -> {}
        }
    }
}

/**
 * Sends this action with its analytics; an action without a type sends nothing.
 */
private fun ActionSubModel.send(elementClickEvent: ElementClickEvent) {
    // An action with an empty type is dropped here, so buttons and surfaces without a server
    // action send nothing.
    if (type.isEmpty()) return
    elementClickEvent(
        Pair(type, data),
        Pair(actionAnalytics.trackingTitle, actionAnalytics.properties),
        actionAnalytics.dynamicProperties,
    )
}

/**
 * Sends the inline link with this action type and data, with that link's analytics.
 */
private fun List<InlineTextActionSubModel>.sendLink(type: String, data: String, elementClickEvent: ElementClickEvent) {
    (firstOrNull { it.action.type == type && it.action.data == data }?.action ?: ActionSubModel(type, data)).send(elementClickEvent)
}

/**
 * The link's start and end are passed as a pair, the character range the action or style covers in
 * the text.
 */
private fun InlineTextActionSubModel.toInlineTextActionAndStyle() =
    InlineTextActionAndStyle(Pair(start, end), action.type, action.data, style)

private fun ImageSubModel.toImageDataClass() = ImageDataClass(url, tintColor)

/**
 * Some molecules take an image as a (url, tint) pair instead of an ImageDataClass.
 */
private fun ImageSubModel.toPair() = Pair(url, tintColor)

/**
 * Title, selected title, icon and style come from the button model; the click lambda is supplied
 * by the caller, usually sending the button's action.
 */
private fun ButtonSubModel.toButtonViewModel(onClick: () -> Unit) = ButtonViewModel(
    buttonCTA = title,
    selectedCTA = selectedTitle,
    buttonIconImage = image.toImageDataClass(),
    buttonAction = onClick,
    buttonStyleType = styleType,
)

/**
 * From and to airports, then the departure date and time, as one card shows them.
 */
private fun flightTexts(flight: FlightSubModel): List<String> = listOf(
    flight.fromAirport.code + " - " + flight.toAirport.code,
    flight.departureDateDisplayValue + " " + flight.departureTimeDisplayValue,
    flight.flightLegCopy,
)

/**
 * With a surface action the whole content is tappable and sends it.
 */
@Composable
private fun Surface(surfaceAction: ActionSubModel, elementClickEvent: ElementClickEvent, content: @Composable ColumnScope.() -> Unit) {
    // A surface with an empty action type adds no click handling, so taps fall through to the
    // content.
    val surfaceModifier = if (surfaceAction.type.isNotEmpty()) {
        Modifier.clickable { surfaceAction.send(elementClickEvent) }
    } else {
        Modifier
    }
    // The content is drawn full width in a column, with the clickable modifier, when present,
    // before the content's own modifiers.
    Column(modifier = Modifier.fillMaxWidth().then(surfaceModifier), content = content)
}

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
    // beforeClick runs only for actions that reach send. With no surface action, or one with an
    // empty type, the card itself is not tappable.
    val surfaceModifier = if (surfaceAction != null && surfaceAction.type.isNotEmpty()) {
        Modifier.clickable { beforeClick(); surfaceAction.send(elementClickEvent) }
    } else {
        Modifier
    }
    // Order inside the card: image, texts, extra content, then buttons, all left aligned and
    // padded by 16dp sideways and 8dp vertically.
    Column(
        modifier = Modifier.fillMaxWidth().then(surfaceModifier).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An image with an empty url is skipped, so cards without an icon lose no space.
        if (image != null && image.url.isNotEmpty()) {
            ImageByUrl(url = image.url, modifier = Modifier.size(48.dp), tintColor = image.tintColor)
        }
        // The heading style is used only when at least two texts are not blank. A card with one
        // text shows it in body style.
        ElementTexts(texts, emphasizeFirst = texts.count { it.isNotBlank() } > 1)
        content()
        // Each button gets beforeClick and then its own action. CardButton hides buttons whose
        // title is empty.
        buttons.forEach { button ->
            CardButton(button) { beforeClick(); button.action.send(elementClickEvent) }
        }
    }
}

/**
 * The texts one below the other, blank ones skipped; with emphasizeFirst the first one is set as
 * the heading.
 */
@Composable
private fun ElementTexts(texts: List<String>, emphasizeFirst: Boolean = false) {
    // Blanks are removed before indexing, so for ["", "A", "B"] with emphasizeFirst, "A" is drawn
    // as the heading.
    texts.filter { it.isNotBlank() }.forEachIndexed { index, text ->
        Text(
            text = text,
            color = LocalAmbientDalbeVanColors.current.textOrIcon,
            style = if (emphasizeFirst && index == 0) WUTypography.h5_b else WUTypography.body1_a,
        )
    }
}

/**
 * Defaults to the button model's enabled flag. PageStructure overrides it only for the single CTA
 * button.
 */
@Composable
private fun CardButton(button: ButtonSubModel, enabled: Boolean = button.enabled, onClick: () -> Unit) {
    // An untitled button draws neither the spacer nor the button.
    if (button.title.isNotEmpty()) {
        Spacer8()
        AtomButtonPrimary(text = button.title, onClick = onClick, isEnabled = enabled)
    }
}

/**
 * The card's dismiss control: its image, or its title when it has no image.
 */
@Composable
private fun DismissButton(button: ButtonSubModel, onClick: () -> Unit) {
    // The image wins when both are set. A button with neither image nor title draws nothing,
    // leaving the card with no dismiss control.
    if (button.image.url.isNotEmpty()) {
        IconButton(onClick = onClick) {
            ImageByUrl(url = button.image.url, modifier = Modifier.size(20.dp), tintColor = button.image.tintColor)
        }
    } else if (button.title.isNotEmpty()) {
        AtomButtonTertiary(text = button.title, onClick = onClick)
    }
}

/**
 * The text is always drawn, with an 8dp start padding even when there is no icon.
 */
@Composable
private fun IconText(image: ImageSubModel, text: String) {
    // The icon and text are centred on one line.
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (image.url.isNotEmpty()) {
            ImageByUrl(url = image.url, modifier = Modifier.size(20.dp), tintColor = image.tintColor)
        }
        Text(text = text, color = LocalAmbientDalbeVanColors.current.textOrIcon, style = WUTypography.body2_a, modifier = Modifier.padding(start = 8.dp))
    }
}

/**
 * Each line item is one full-width row with the left title at the start and the right title at the
 * end.
 */
@Composable
private fun LineItems(items: List<LineItemSubModel>) {
    items.forEach {
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            Text(it.leftItem.title, color = LocalAmbientDalbeVanColors.current.textOrIcon, style = WUTypography.body2_a)
            Text(it.rightItem.title, color = LocalAmbientDalbeVanColors.current.textOrIcon, style = WUTypography.body2_a)
        }
    }
}

/**
 * Text whose inline links and styles come from the server; a tapped link is sent as its action.
 */
@Composable
private fun LinkedText(text: String, alignment: String, attributes: TextAttributesSubModel, elementClickEvent: ElementClickEvent) {
    // An empty alignment is sent as "start". Links and styles are mapped together for display, but
    // only links are looked up when an action fires.
    MoleculeTextGroupbodycopylink(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        value = text,
        textAlign = alignment.ifEmpty { "start" },
        inlineTextActions = (attributes.links + attributes.styles).map { it.toInlineTextActionAndStyle() },
        onActionEvent = { type, data -> attributes.links.sendLink(type, data, elementClickEvent) },
    )
}

/**
 * An editable field keeps what is typed in the field's model; a field that can't be edited shows
 * its label and text.
 */
@Composable
private fun InputField(field: InputFieldSubModel, isEditable: Boolean) {
    // Editable fields write each change straight into the sub-model's text. Error display comes
    // from the model's isError and errorMessage.
    if (isEditable) {
        AtomInputFieldPrimary(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            value = field.text,
            onValueChange = { field.text = it },
            labelText = field.label.ifEmpty { field.title },
            placeholder = field.placeholder,
            inputFieldHasError = field.isError,
            errorText = field.errorMessage,
        )
    } else {
        // Read-only fields show the label, or the title when the label is empty, then the text,
        // both in body style; blank parts are skipped.
        ElementTexts(listOf(field.label.ifEmpty { field.title }, field.text))
    }
}

/**
 * A dropdown whose title holds the chosen item.
 */
@Composable
private fun TitleDropDown(field: FormFieldTitleDropDown) {
    // The field copy is the dropdown's heading, and the model's title holds the chosen item, so
    // choosing overwrites title.
    DropDown(field.data.fieldCopy, field.data.placeholder, field.data.items, field.data.title) { field.data.title = it }
}

@Composable
private fun Toggle(title: String, switch: SwitchSubModel) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(title, color = LocalAmbientDalbeVanColors.current.textOrIcon, style = WUTypography.body1_a, modifier = Modifier.weight(1f))
        AtomToggleSwitch(switchStateUpdate = { switch.isSelected = it }, switchState = switch.isSelected)
    }
}

/**
 * Payment methods or credits; a tap chooses one.
 */
@Composable
private fun Payments(payments: List<PaymentSubModel>) {
    // Remembered per list, so a new payments list rebuilds the items and clears any selection. The
    // subtitle joins the second and third display values with a space, skipping blanks, e.g. "A"
    // and "" give "A".
    val items = remember(payments) {
        payments.map {
            PaymentDataClass(
                id = it.id,
                type = it.paymentType,
                title = it.displayValue1,
                subtitle = listOf(it.displayValue2, it.displayValue3).filter { value -> value.isNotBlank() }.joinToString(" "),
                image = it.image.toImageDataClass(),
                splitAmount = mutableStateOf(""),
                isSelected = mutableStateOf(false),
            )
        }
    }
    // A tap marks only the tapped item selected, compared by identity, so at most one payment in
    // the list is chosen.
    items.forEach { payment ->
        MoleculePaymentItem(payment = payment, paymentClicked = { items.forEach { it.isSelected.value = it === payment } })
    }
}

/**
 * Each button is enabled only strictly inside the bounds: at value == minValue minus is disabled,
 * and at value == maxValue plus is disabled.
 */
@Composable
private fun Stepper(value: Int, stepper: StepperSubModel, decrement: () -> Unit, increment: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AtomStepperMinus(enable = value > stepper.minValue, onClick = decrement)
        Text(value.toString(), color = LocalAmbientDalbeVanColors.current.textOrIcon, style = WUTypography.num2_a, modifier = Modifier.padding(horizontal = 8.dp))
        AtomStepperPlus(enable = value < stepper.maxValue, onClick = increment)
    }
}

/**
 * canExpand false disables the header's click and hides the chevron. With expandedByDefault also
 * false, the content never shows.
 */
@Composable
private fun Expandable(
    texts: List<String>,
    icon: ImageSubModel,
    expandedByDefault: Boolean,
    canExpand: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Remembered without a key, so a later change of expandedByDefault does not open or close the
    // section.
    val isExpanded = remember { mutableStateOf(expandedByDefault) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().clickable(enabled = canExpand) { isExpanded.value = !isExpanded.value }
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            if (icon.url.isNotEmpty()) {
                ImageByUrl(url = icon.url, modifier = Modifier.size(20.dp), tintColor = icon.tintColor)
            }
            Column(modifier = Modifier.weight(1f)) { ElementTexts(texts) }
            if (canExpand) {
                WUExpandableChevron(isOpen = isExpanded.value, color = LocalAmbientDalbeVanColors.current.textOrIcon)
            }
        }
        // The content is composed only while expanded, so collapsed children do not run their own
        // first-composition code.
        if (isExpanded.value) {
            content()
        }
    }
}

/**
 * Every child is composed at once at 320dp width in a horizontally scrolling row, not lazily.
 */
@Composable
private fun Carousel(elements: List<Element>, child: @Composable (Element) -> Unit) {
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        elements.forEach {
            Box(modifier = Modifier.width(320.dp)) { child(it) }
        }
    }
}

/**
 * Tabs by title; the chosen tab's element (or its page's elements) is drawn below them, and the
 * tab's analytics are logged when it is chosen.
 */
@Composable
private fun SubNav(headline: String, items: List<NavigationItemSubModel>, elementClickEvent: ElementClickEvent, child: @Composable (Element) -> Unit) {
    // Subtitles, micro details, alert badges and icons are empty for every tab. Each tab's content
    // is its navigation item's element, or else its page's elements.
    MoleculeContainerSubNav(
        title = headline,
        tabNames = items.map { it.title },
        tabSubtitles = items.map { "" },
        tabMicroDetails = items.map { "" },
        tabAlertBadges = items.map { Pair(null, null) },
        tabIcons = items.map { {} },
        tabContent = items.map { item -> @Composable { NavigationItemContent(item, child) } },
        tabOnClicked = { index ->
            items.getOrNull(index)?.analytics?.let {
                // A tab without analytics, or an index outside the list, sends nothing. Otherwise
                // the analytics go out with the "mixpanel_analytics" type and empty data.
                elementClickEvent(Pair("mixpanel_analytics", ""), Pair(it.trackingTitle, it.properties), it.dynamicProperties)
            }
        },
    )
}

@Composable
private fun NavigationItemContent(item: NavigationItemSubModel, child: @Composable (Element) -> Unit) {
    // let returns Unit when element is present, so the page's elements are drawn only when the
    // item has no element.
    item.element?.let { child(it) } ?: item.page.elements.forEach { child(it) }
}

/**
 * Segments with icon and text, chosen by their own state; the chosen segment's content is drawn
 * below them and its analytics are logged when it is chosen.
 */
@Composable
private fun SectionToggle(items: List<NavigationItemSubModel>, defaultIndex: Int, elementClickEvent: ElementClickEvent, child: @Composable (Element) -> Unit) {
    // Remembered without a key, so the chosen segment survives recomposition but ignores a later
    // change of defaultIndex.
    val selected = remember { mutableStateOf(defaultIndex) }
    // Each section's isSelected state is remembered in the loop by position, so the number of
    // items must stay stable between compositions.
    val sections = items.map { item ->
        SectionIconAndTextAndPageContent(
            item.image.toImageDataClass(),
            item.title,
            { NavigationItemContent(item, child) },
            remember { mutableStateOf(false) },
        )
    }
    // Unlike SubNav, this reads items[index] directly, so the index must be within the list.
    SegmentedSections(sections, selected.value) { index ->
        selected.value = index
        items[index].analytics.let { elementClickEvent(Pair("mixpanel_analytics", ""), Pair(it.trackingTitle, it.properties), it.dynamicProperties) }
    }
}

/**
 * Segments share the width equally. A tap reports the index and leaves the change of selection to
 * the caller.
 */
@Composable
private fun SegmentedSections(sections: List<SectionIconAndTextAndPageContent>, selected: Int, onSelect: (Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        sections.forEachIndexed { index, content ->
            Box(modifier = Modifier.weight(1f).clickable { onSelect(index) }, contentAlignment = Alignment.Center) {
                // Each segment's selected flag is set during composition from the selected index,
                // so exactly one segment shows as selected when the index is in range.
                content.isSelected.value = index == selected
                SegmentIconAndText(content)
            }
        }
    }
    // The selected section's content is drawn below the row. An out-of-range index draws no
    // content.
    sections.getOrNull(selected)?.sectionPageContent?.invoke()
}

@Composable
private fun DropDown(title: String, placeholder: String, items: List<String>, value: String, onSelect: (String) -> Unit) {
    // The menu's open state is local to this dropdown.
    val expanded = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        ElementTexts(listOf(title))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().clickable { expanded.value = true }.padding(vertical = 8.dp),
        ) {
            // The placeholder shows until a value is chosen.
            Text(
                text = value.ifEmpty { placeholder },
                color = LocalAmbientDalbeVanColors.current.textOrIcon,
                style = WUTypography.body1_a,
                modifier = Modifier.weight(1f),
            )
            WUExpandableChevron(isOpen = expanded.value, color = LocalAmbientDalbeVanColors.current.textOrIcon)
        }
        WUDivider()
        // Choosing an item closes the menu before onSelect runs; tapping outside only closes it.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            items.forEach { item ->
                DropdownMenuItem(onClick = { expanded.value = false; onSelect(item) }) { Text(item) }
            }
        }
    }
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

/**
 * A luggage row on its stepper: the count lives in the stepper, and each step sends the step
 * button's action.
 */
private fun ImageTitleSubtitleStepperListItemView.toLuggageItem(elementClickEvent: ElementClickEvent): LuggageItem {
    // The luggage row's count, bounds and limit flags are separate Compose states, seeded from the
    // stepper model when the item is built.
    val stepper = data.stepper
    val count = mutableStateOf(stepper.defaultValue)
    val min = mutableStateOf(stepper.minValue)
    val max = mutableStateOf(stepper.maxValue)
    // For example, with default 0 and min 0 the row starts with minReached true, so its minus
    // control can show as disabled.
    val minReached = mutableStateOf(count.value <= min.value)
    val maxReached = mutableStateOf(count.value >= max.value)
    // A step clamps the count, for example +1 at 2 with max 2 stays 2, updates both flags, and
    // still sends the button's action. The count is copied back into the stepper model.
    val step: (Int, ButtonSubModel) -> Unit = { by, button ->
        count.value = (count.value + by).coerceIn(min.value, max.value)
        stepper.defaultValue = count.value
        minReached.value = count.value <= min.value
        maxReached.value = count.value >= max.value
        button.action.send(elementClickEvent)
    }
    // The code and title arguments of the step callbacks are ignored; each callback steps by one
    // and sends its own button's action.
    return LuggageItem(
        luggageIcon = data.image.toImageDataClass(),
        luggageTitle = data.title,
        luggageSubTitle = data.subtitle,
        codeValue = data.codeValue,
        currentSelectedAmount = count,
        minNumberValue = min,
        maxNumberValue = max,
        minNumberReached = minReached,
        maxNumberReached = maxReached,
        incrementButtonIcon = stepper.incrementButton.image.toImageDataClass(),
        decrementButtonIcon = stepper.decrementButton.image.toImageDataClass(),
        incrementActionOnClick = { _, _ -> step(1, stepper.incrementButton) },
        decrementActionOnClick = { _, _ -> step(-1, stepper.decrementButton) },
    )
}

/**
 * Only the first ten characters are parsed as an ISO date, so a full timestamp gives its date
 * part. Unparsable or empty text gives null.
 */
private fun String.toLocalDateOrNull(): LocalDate? = try {
    LocalDate.parse(take(10))
} catch (e: DateTimeParseException) {
    null
}

/**
 * Title, names and the lead flag are Compose states, so the passenger screens can change them in
 * place. The title starts from displayName().
 */
private fun PassengerSubModel.toPassengerPickerItem() = PassengerPickerPassengerItem(
    passengerId = id,
    profileImage = profileImage.toImageDataClass(),
    title = mutableStateOf(displayName()),
    firstName = mutableStateOf(firstName),
    middleName = mutableStateOf(middleName),
    lastName = mutableStateOf(lastName),
    phoneNumber = phone,
    email = email,
    prefix = prefix,
    suffix = suffix,
    dateOfBirth = dateOfBirth,
    ageGroupType = ageGroupType,
    weight = weight,
    isLeadPassenger = mutableStateOf(isLeadPassenger),
    isAuthorizedUser = isAuthorizedUser,
)

/**
 * After a luggage step on a leg: with the same luggage on every leg the other legs take the
 * leg's counts; then each leg's and the flow's luggage limits are checked again.
 */
private fun FlySearchFlowViewModel.luggageChanged(legIndex: Int) {
    // An out-of-range leg index returns at once, and neither syncing nor limit checks run.
    val legs = state.flightLuggageItems
    val source = legs.getOrNull(legIndex) ?: return
    // Counts are copied by luggage code from the stepped leg to every leg, and items whose code
    // the source lacks keep theirs. Only currentSelectedAmount is copied, not the other legs'
    // stepper models or min and max flags.
    if (state.isSameLuggageForAllFlights) {
        legs.forEach { leg ->
            leg.luggageItems.forEach { item ->
                source.luggageItems.find { it.codeValue == item.codeValue }?.let { item.currentSelectedAmount.value = it.currentSelectedAmount.value }
            }
        }
    }
    // A leg is at its limit when its counts sum to at least its maximum, e.g. 1 + 2 with a maximum
    // of 3 is reached; the view model's own check runs afterwards.
    legs.forEach { leg -> leg.maxLuggageReached.value = leg.luggageItems.sumOf { it.currentSelectedAmount.value } >= leg.maxLuggageAmount }
    checkIfAnyFlightLegReachedLuggageMax()
}

/**
 * Only the two airports are copied into the trips state; dates, times and passengers are not
 * carried over.
 */
private fun MyTripsScreenViewModel.bookAgain(flight: FlightSubModel) {
    state.fromAirportSelected = flight.fromAirport.toAirportDataClass()
    state.toAirportSelected = flight.toAirport.toAirportDataClass()
}

private fun AirportSubModel.toAirportDataClass() = AirportDataClass(
    airportId = id,
    airportCode = code,
    airportName = name,
    airportCity = city,
    airportState = state,
    airportCountry = country,
    airportHours = hours,
    isHomeAirport = isHomeAirport,
    displayCompactValue1 = displayCompactValue1,
    displayCompactValue2 = displayCompactValue2,
)

/**
 * The item's id is the action data, or the title when that data is empty. The button's selected
 * flag seeds the state.
 */
private fun ButtonSubModel.toSelectableItem() = SelectableItem(action.data.ifEmpty { title }, title, mutableStateOf(selected))
