package com.dalbevan.app2.mapper

import com.dalridex.model.response.element.ButtonSingleCTAButtonDTO
import com.dalridex.model.response.element.CardAccordionHighMidPriorityAlertDTO
import com.dalridex.model.response.element.CardAircraftBookAgainDTO
import com.dalridex.model.response.element.CardAircraftDetailsDTO
import com.dalridex.model.response.element.CardAirportSearchDashboardDTO
import com.dalridex.model.response.element.CardDayOfFlightContactDTO
import com.dalridex.model.response.element.CardEventsImageTitleHeadlineSubCopyLocationDateCTADTO
import com.dalridex.model.response.element.CardFlightDealDTO
import com.dalridex.model.response.element.CardFlightItinerarySummaryDTO
import com.dalridex.model.response.element.CardFlightSelectionSummaryDTO
import com.dalridex.model.response.element.CardHeadlineSearchSelectCTADismissMultiSelectDTO
import com.dalridex.model.response.element.CardHeadlineSearchSelectCTADismissSingleSelectDTO
import com.dalridex.model.response.element.CardImageBodyCopyMiniAPPONLYDTO
import com.dalridex.model.response.element.CardImageCarouselHeadlineSubcopyCTADTO
import com.dalridex.model.response.element.CardImageHeadlineIconsSubCopyListCTA
import com.dalridex.model.response.element.CardImageHeadlineSubCopySpecsAPPONLYDTO
import com.dalridex.model.response.element.CardImageTitleHeadlineCTADTO
import com.dalridex.model.response.element.CardLowPriorityAlertNotificationsDTO
import com.dalridex.model.response.element.CardNumberPickerDTO
import com.dalridex.model.response.element.CardPastFlightDTO
import com.dalridex.model.response.element.CardPostBookingRequestDTO
import com.dalridex.model.response.element.CardPriceBreakdownDTO
import com.dalridex.model.response.element.CardPriceRangeDTO
import com.dalridex.model.response.element.CardPrivateFlightSearchResultDTO
import com.dalridex.model.response.element.CardRequestedBookedFlightStatusCardDTO
import com.dalridex.model.response.element.CardRequestedQuoteDTO
import com.dalridex.model.response.element.CardReservationDetailsDTO
import com.dalridex.model.response.element.CardSnackBarDTO
import com.dalridex.model.response.element.CardStaysHotNightsDTO
import com.dalridex.model.response.element.CardTextGroupIconBodyDTO
import com.dalridex.model.response.element.CardThreeOptionPickerDTO
import com.dalridex.model.response.element.CarouselDotsAPPONLYDTO
import com.dalridex.model.response.element.CarouselLikeDislikeDTO
import com.dalridex.model.response.element.CarouselListDTO
import com.dalridex.model.response.element.CarouselListLineDTO
import com.dalridex.model.response.element.CarouselStackDTO
import com.dalridex.model.response.element.ContainerBackdropAPPONLYDTO
import com.dalridex.model.response.element.ContainerEmptyDTO
import com.dalridex.model.response.element.ContainerHeadlineSubCopyCTADTO
import com.dalridex.model.response.element.ContainerHeadlineSubCopyImageCTAVerticalDTO
import com.dalridex.model.response.element.ContainerMultiLegTripFlightSummaryDTO
import com.dalridex.model.response.element.ContainerRoundTripFlightSummaryDTO
import com.dalridex.model.response.element.ContainerSearchResultsPageDTO
import com.dalridex.model.response.element.ContainerSubNavDTO
import com.dalridex.model.response.element.ContainerSubNavListDTO
import com.dalridex.model.response.element.ContainerTripLuggageEditorDTO
import com.dalridex.model.response.element.ContainerTripPassengerEditorDTO
import com.dalridex.model.response.element.ContainerVerticalSpacerDTO
import com.dalridex.model.response.element.FormFieldFreeTypeLargeDTO
import com.dalridex.model.response.element.FormFieldTitleDropDownDTO
import com.dalridex.model.response.element.FormFieldTitleFreeTypeDTO
import com.dalridex.model.response.element.HeaderViewDTO
import com.dalridex.model.response.element.ImageDTO
import com.dalridex.model.response.element.ImagePlaneFrontLeftDTO
import com.dalridex.model.response.element.ImagePlaneTailRightDTO
import com.dalridex.model.response.element.ImageTitleSubtitleStepperListItemViewDTO
import com.dalridex.model.response.element.ListAccordionCTAHeadlineSubCopyDTO
import com.dalridex.model.response.element.ListCTAIconHeadlineDTO
import com.dalridex.model.response.element.ListCreditsDTO
import com.dalridex.model.response.element.ListItemProfileDTO
import com.dalridex.model.response.element.ListItemTitleIconBodyDTO
import com.dalridex.model.response.element.NavigationSectionToggleThreeDTO
import com.dalridex.model.response.element.NavigationSectionToggleTwoDTO
import com.dalridex.model.response.element.StepperHeadlineNumberDTO
import com.dalridex.model.response.element.SubPageAirportSearchSubPageDTO
import com.dalridex.model.response.element.SubPageAlternateAirportsDTO
import com.dalridex.model.response.element.SubPageDatePickerDTO
import com.dalridex.model.response.element.SubPageFlightSearchDTO
import com.dalridex.model.response.element.SubPagePassengerAddEditDTO
import com.dalridex.model.response.element.SubPagePassengerPickerDTO
import com.dalridex.model.response.element.SubPagePassengerSelectionDTO
import com.dalridex.model.response.element.SubPagePaymentDTO
import com.dalridex.model.response.element.SubPagePetAddEditDTO
import com.dalridex.model.response.element.SubPageSelectPaymentDTO
import com.dalridex.model.response.element.TextGroupCheckboxBodyCopyLinkDTO
import com.dalridex.model.response.element.TextGroupContextualGreetingMessageDTO
import com.dalridex.model.response.element.TextGroupDoubleIconCTAsDTO
import com.dalridex.model.response.element.TextGroupIconBodyDTO
import com.dalridex.model.response.element.TextGroupImageTextDTO
import com.dalridex.model.response.element.TextGroupSingleTextGroupDTO
import com.dalridex.model.response.element.TextGroupWithHiddenContentDTO
import com.dalridex.model.response.element.TextGroupbodycopylinkDTO
import com.dalridex.model.response.element.TextGroupbodycopysubcopyDTO
import com.dalbevan.app2.models.domain.element.ButtonSingleCTAButton
import com.dalbevan.app2.models.domain.element.CardAccordionHighMidPriorityAlert
import com.dalbevan.app2.models.domain.element.CardAircraftBookAgain
import com.dalbevan.app2.models.domain.element.CardAircraftDetails
import com.dalbevan.app2.models.domain.element.CardAirportSearchDashboard
import com.dalbevan.app2.models.domain.element.CardDayOfFlightContact
import com.dalbevan.app2.models.domain.element.CardEventsImageTitleHeadlineSubCopyLocationDateCTA
import com.dalbevan.app2.models.domain.element.CardFlightDeal
import com.dalbevan.app2.models.domain.element.CardFlightItinerarySummary
import com.dalbevan.app2.models.domain.element.CardFlightSelectionSummary
import com.dalbevan.app2.models.domain.element.CardHeadlineSearchSelectCTADismissMultiSelect
import com.dalbevan.app2.models.domain.element.CardHeadlineSearchSelectCTADismissSingleSelect
import com.dalbevan.app2.models.domain.element.CardImageBodyCopyMiniAPPONLY
import com.dalbevan.app2.models.domain.element.CardImageCarouselHeadlineSubcopyCTA
import com.dalbevan.app2.models.domain.element.CardImageHeadlineSubCopySpecsAPPONLY
import com.dalbevan.app2.models.domain.element.CardImageTitleHeadlineCTA
import com.dalbevan.app2.models.domain.element.CardLowPriorityAlertNotifications
import com.dalbevan.app2.models.domain.element.CardNumberPicker
import com.dalbevan.app2.models.domain.element.CardPastFlight
import com.dalbevan.app2.models.domain.element.CardPostBookingRequest
import com.dalbevan.app2.models.domain.element.CardPriceBreakdown
import com.dalbevan.app2.models.domain.element.CardPriceRange
import com.dalbevan.app2.models.domain.element.CardPrivateFlightSearchResult
import com.dalbevan.app2.models.domain.element.CardRequestedBookedFlightStatusCard
import com.dalbevan.app2.models.domain.element.CardRequestedQuote
import com.dalbevan.app2.models.domain.element.CardReservationDetails
import com.dalbevan.app2.models.domain.element.CardSnackBar
import com.dalbevan.app2.models.domain.element.CardStaysHotNights
import com.dalbevan.app2.models.domain.element.CardTextGroupIconBody
import com.dalbevan.app2.models.domain.element.CardThreeOptionPicker
import com.dalbevan.app2.models.domain.element.CarouselDotsAPPONLY
import com.dalbevan.app2.models.domain.element.CarouselLikeDislike
import com.dalbevan.app2.models.domain.element.CarouselList
import com.dalbevan.app2.models.domain.element.CarouselListLine
import com.dalbevan.app2.models.domain.element.CarouselStack
import com.dalbevan.app2.models.domain.element.ContainerBackdropAPPONLY
import com.dalbevan.app2.models.domain.element.ContainerEmpty
import com.dalbevan.app2.models.domain.element.ContainerHeadlineSubCopyCTA
import com.dalbevan.app2.models.domain.element.ContainerHeadlineSubCopyImageCTAVertical
import com.dalbevan.app2.models.domain.element.ContainerMultiLegTripFlightSummary
import com.dalbevan.app2.models.domain.element.ContainerRoundTripFlightSummary
import com.dalbevan.app2.models.domain.element.ContainerSearchResultsPage
import com.dalbevan.app2.models.domain.element.ContainerSubNav
import com.dalbevan.app2.models.domain.element.ContainerSubNavList
import com.dalbevan.app2.models.domain.element.ContainerTripLuggageEditor
import com.dalbevan.app2.models.domain.element.ContainerTripPassengerEditor
import com.dalbevan.app2.models.domain.element.ContainerVerticalSpacer
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.models.domain.element.FormFieldFreeTypeLarge
import com.dalbevan.app2.models.domain.element.FormFieldTitleDropDown
import com.dalbevan.app2.models.domain.element.FormFieldTitleFreeType
import com.dalbevan.app2.models.domain.element.HeaderView
import com.dalbevan.app2.models.domain.element.Image
import com.dalbevan.app2.models.domain.element.ImagePlaneFrontLeft
import com.dalbevan.app2.models.domain.element.ImagePlaneTailRight
import com.dalbevan.app2.models.domain.element.ImageTitleSubtitleStepperListItemView
import com.dalbevan.app2.models.domain.element.ListAccordionCTAHeadlineSubCopy
import com.dalbevan.app2.models.domain.element.ListCTAIconHeadline
import com.dalbevan.app2.models.domain.element.ListCredits
import com.dalbevan.app2.models.domain.element.ListItemProfile
import com.dalbevan.app2.models.domain.element.ListItemTitleIconBody
import com.dalbevan.app2.models.domain.element.NavigationSectionToggleThree
import com.dalbevan.app2.models.domain.element.NavigationSectionToggleTwo
import com.dalbevan.app2.models.domain.element.StepperHeadlineNumber
import com.dalbevan.app2.models.domain.element.SubPageAirportSearchSubPage
import com.dalbevan.app2.models.domain.element.SubPageAlternateAirports
import com.dalbevan.app2.models.domain.element.SubPageDatePicker
import com.dalbevan.app2.models.domain.element.SubPageFlightSearch
import com.dalbevan.app2.models.domain.element.SubPagePassengerAddEdit
import com.dalbevan.app2.models.domain.element.SubPagePassengerPicker
import com.dalbevan.app2.models.domain.element.SubPagePassengerSelection
import com.dalbevan.app2.models.domain.element.SubPagePayment
import com.dalbevan.app2.models.domain.element.SubPagePetAddEdit
import com.dalbevan.app2.models.domain.element.SubPageSelectPayment
import com.dalbevan.app2.models.domain.element.TextGroupCheckboxBodyCopyLink
import com.dalbevan.app2.models.domain.element.TextGroupContextualGreetingMessage
import com.dalbevan.app2.models.domain.element.TextGroupDoubleIconCTAs
import com.dalbevan.app2.models.domain.element.TextGroupIconBody
import com.dalbevan.app2.models.domain.element.TextGroupImageText
import com.dalbevan.app2.models.domain.element.TextGroupSingleTextGroup
import com.dalbevan.app2.models.domain.element.TextGroupWithHiddenContent
import com.dalbevan.app2.models.domain.element.TextGroupbodycopylink
import com.dalbevan.app2.models.domain.element.TextGroupbodycopysubcopy
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.LineItemSubModel
import com.dalbevan.app2.models.domain.element.submodels.SwitchSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextGroupSingleTextGroupSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextViewSubModel

// Maps a response element to its domain element, with one branch per concrete element type.
@Suppress("UNCHECKED_CAST", "UNUSED_VALUE", "RemoveRedundantQualifierName")
fun com.dalridex.model.response.element.Element.mapToDomain(): Element {
    // The when is an expression with no else branch, so it compiles only while it covers every
    // subtype of the response Element. Adding a new response element type therefore breaks the
    // build until a branch is added here. Branches are tried top to bottom and the first matching
    // is check wins, so if one DTO type ever extends another that also has a branch, the subtype's
    // branch must come first. The receiver is written with its full package because the domain
    // Element is imported under the same simple name, which is why RemoveRedundantQualifierName is
    // suppressed.
    return when (val element = this) {
        is SubPageSelectPaymentDTO -> {
            // Inside each branch, element is smart-cast to the matched DTO, so element.data has
            // that DTO's concrete data type. type and data are read once and reused while building
            // the domain object.
            val type = element.type
            val data = element.data
            // Calls to mapToDomain with an argument are separate overloads for sub-models. This
            // function takes no parameters, so those calls never enter this when directly.
            SubPageSelectPayment(
                type = type,
                data = SubPageSelectPayment.ThisElementData(
                    id = data.id,
                    title = data.title,
                    subtitle = data.subtitle,
                    totalCostCaption = data.totalCostCaption,
                    totalCostAmount = data.totalCostAmount,
                    selectionType = data.selectionType,
                    paymentOptions = mapToDomain(data.paymentOptions),
                    addCreditCardButton = mapToDomain(data.addCreditCardButton),
                    checkOrWireTransferButton = mapToDomain(data.checkOrWireTransferButton),
                    keys = data.keys
                )
            )
        }
        is SubPagePaymentDTO -> {
            val type = element.type
            val data = element.data
            // The two casts require availableCredits to map to exactly ListCredits and
            // legalCheckbox to map to exactly TextGroupCheckboxBodyCopyLink. They hold only
            // because the ListCreditsDTO and TextGroupCheckboxBodyCopyLinkDTO branches return
            // those types. If either nested element maps to any other element type, the cast
            // throws ClassCastException at runtime and does not fail at compile time.
            SubPagePayment(
                type = type,
                data = SubPagePayment.ThisElementData(
                    id = data.id,
                    availableCredits = data.availableCredits.mapToDomain() as ListCredits,
                    selectedPayments = mapToDomain(data.selectedPayments),
                    paymentRulesTitle = mapToDomain(data.paymentRulesTitle),
                    paymentRulesCopy = mapToDomain(data.paymentRulesCopy),
                    legalCheckbox = data.legalCheckbox.mapToDomain() as TextGroupCheckboxBodyCopyLink,
                    keys = data.keys
                )
            )
        }
        is ListCreditsDTO -> {
            // This branch must keep returning ListCredits, because the SubPagePayment branch above
            // casts the mapped availableCredits to that type.
            val type = element.type
            val data = element.data
            ListCredits(
                type = type,
                data = ListCredits.ThisElementData(
                    id = data.id,
                    creditsTitle = data.creditsTitle,
                    creditsSubtitle = data.creditsSubtitle,
                    credits = mapToDomain(data.credits),
                    keys = data.keys
                )
            )
        }

        is CardDayOfFlightContactDTO -> {
            val type = element.type
            val data = element.data
            CardDayOfFlightContact(
                type = type,
                data = CardDayOfFlightContact.ThisElementData(
                    id = data.id,
                    title = data.title,
                    styleType = data.styleType,
                    subtitle = data.subtitle,
                    phoneFormField = mapToDomain(data.phoneFormField),
                    emailFormField = mapToDomain(data.emailFormField),
                    keys = data.keys
                )
            )
        }
        is CardPostBookingRequestDTO -> {
            val type = element.type
            val data = element.data
            CardPostBookingRequest(
                type = type,
                data = CardPostBookingRequest.ThisElementData(
                    id = data.id,
                    title = data.title,
                    copy = data.copy,
                    postSubmissionTitle = data.postSubmissionTitle,
                    postSubmissionBody = data.postSubmissionBody,
                    dismissable = mapToDomain(data.dismissable),
                    image = mapToDomain(data.image),
                    button = mapToDomain(data.button),
                    textView = mapToDomain(data.textView),
                    requestType = data.requestType,
                    keys = data.keys
                )
            )
        }

        is ListItemProfileDTO -> {
            val type = element.type
            val data = element.data
            ListItemProfile(
                type = type,
                data = ListItemProfile.ThisElementData(
                    id = data.id,
                    title = data.title,
                    subtitle = data.subtitle,
                    button = mapToDomain(data.button),
                    keys = data.keys
                )
            )
        }
        is CardReservationDetailsDTO -> {
            val type = element.type
            val data = element.data
            CardReservationDetails(
                type = type, data = CardReservationDetails.ThisElementData(
                    id = data.id,
                    flight = mapToDomain(data.flight),
                    tripType = data.tripType,
                    items = mapToDomain(data.items),
                    multiFlightCopy = data.multiFlightCopy,
                    centerIconImage = mapToDomain(data.centerIconImage),
                    date = data.date,
                    button = mapToDomain(data.button),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }

        is CardPastFlightDTO -> {
            val type = element.type
            val data = element.data
            CardPastFlight(
                type = type, data = CardPastFlight.ThisElementData(
                    id = data.id,
                    flight = mapToDomain(data.flight),
                    flightStatus = data.flightStatus,
                    flightStatusFillColor = data.flightStatusFillColor,
                    peakDayStatus = data.peakDayStatus,
                    centerIconImage = mapToDomain(data.centerIconImage),
                    aircraftTypeLine1 = data.aircraftTypeLine1,
                    aircraftTypeLine2 = data.aircraftTypeLine2,
                    items = mapToDomain(
                        data.items
                    ),
                    button = mapToDomain(data.button),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }

        is CardRequestedQuoteDTO -> {
            val type = element.type
            val data = element.data
            CardRequestedQuote(
                type = type, data = CardRequestedQuote.ThisElementData(
                    id = data.id,
                    flight = mapToDomain(data.flight),
                    requestedDate = data.requestedDate,
                    requestedDateFillColor = data.requestedDateFillColor,
                    centerIconImage = mapToDomain(data.centerIconImage),
                    button = mapToDomain(data.button),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardAircraftDetailsDTO -> {
            val type = element.type
            val data = element.data
            CardAircraftDetails(
                type = type, data = CardAircraftDetails.ThisElementData(
                    id = data.id,
                    title = data.title,
                    headline = data.headline,
                    images = mapToDomain(data.images),
                    leftImage = mapToDomain(data.leftImage),
                    rightImage = mapToDomain(data.rightImage),
                    items = mapToDomain(
                        data.items
                    ),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is ButtonSingleCTAButtonDTO -> {
            val type = element.type
            val data = element.data
            ButtonSingleCTAButton(
                type = type, data = ButtonSingleCTAButton.ThisElementData(
                    id = data.id,
                    button = mapToDomain(data.button),
                    keys = data.keys
                )
            )
        }
        is CardAccordionHighMidPriorityAlertDTO -> {
            // The accordion body is a nested element mapped by calling mapToDomain() on it. For a
            // response element this re-enters this when, so mapping recurses as deep as the
            // response nests elements.
            val type = element.type
            val data = element.data
            CardAccordionHighMidPriorityAlert(
                type = type, data = CardAccordionHighMidPriorityAlert.ThisElementData(
                    id = data.id,
                    title = data.title,
                    image = mapToDomain(data.image),
                    alertPriority = data.alertPriority,
                    dropDownImage = mapToDomain(data.dropDownImage),
                    isAccordionDisabled = data.isAccordionDisabled,
                    isExpandedByDefault = data.isExpandedByDefault,
                    element = data.element.mapToDomain(),
                    keys = data.keys
                )
            )
        }

        is CardAircraftBookAgainDTO -> {
            val type = element.type
            val data = element.data
            CardAircraftBookAgain(
                type = type, data = CardAircraftBookAgain.ThisElementData(
                    id = data.id,
                    flight = mapToDomain(data.flight),
                    centerIconImage = mapToDomain(data.centerIconImage),
                    button = mapToDomain(data.button),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardAirportSearchDashboardDTO -> {
            val type = element.type
            val data = element.data
            CardAirportSearchDashboard(
                type = type, data = CardAirportSearchDashboard.ThisElementData(
                    id = data.id,
                    departureTitle = data.departureTitle,
                    departureSubtitle = data.departureSubtitle,
                    departureImage = mapToDomain(data.departureImage),
                    departureButton = mapToDomain(data.departureButton),
                    destinationTitle = data.destinationTitle,
                    destinationSubtitle = data.destinationSubtitle,
                    destinationImage = mapToDomain(data.destinationImage),
                    destinationButton = mapToDomain(data.destinationButton),
                    button = mapToDomain(data.button),
                    keys = data.keys
                )
            )
        }
        is CardEventsImageTitleHeadlineSubCopyLocationDateCTADTO -> {
            val type = element.type
            val data = element.data
            CardEventsImageTitleHeadlineSubCopyLocationDateCTA(
                type = type, data = CardEventsImageTitleHeadlineSubCopyLocationDateCTA.ThisElementData(
                    id = data.id,
                    title = data.title,
                    headline = data.headline,
                    copy = data.copy,
                    image = mapToDomain(data.image),
                    button = mapToDomain(data.button),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardFlightDealDTO -> {
            val type = element.type
            val data = element.data
            CardFlightDeal(
                type = type, data = CardFlightDeal.ThisElementData(
                    id = data.id,
                    dealId = data.dealId,
                    flight = mapToDomain(data.flight),
                    aircraftTypeTitle = data.aircraftTypeTitle,
                    aircraftTypeLine1 = data.aircraftTypeLine1,
                    aircraftTypeLine2 = data.aircraftTypeLine2,
                    paxAvailabilityLine1 = data.paxAvailabilityLine1,
                    paxAvailabilityLine2 = data.paxAvailabilityLine2,
                    price = data.price,
                    additionalFeesText = data.additionalFeesText,
                    estimatedPriceDisclaimerText = data.estimatedPriceDisclaimerText,
                    savingsTitle = data.savingsTitle,
                    flightDealTypeIcon = mapToDomain(data.flightDealTypeIcon),
                    priceIcons = mapToDomain(data.priceIcons),
                    centerIconImage = mapToDomain(data.centerIconImage),
                    button = mapToDomain(data.button),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardFlightItinerarySummaryDTO -> {
            val type = element.type
            val data = element.data
            CardFlightItinerarySummary(
                type = type, data = CardFlightItinerarySummary.ThisElementData(
                    id = data.id,
                    flightDateCopy = data.flightDateCopy,
                    departureTitle = data.departureTitle,
                    arrivalTitle = data.arrivalTitle,
                    departureAirportName = data.departureAirportName,
                    arrivalAirportName = data.arrivalAirportName,
                    departureTime = data.departureTime,
                    estimatedArrivalTime = data.estimatedArrivalTime,
                    totalFlightTime = data.totalFlightTime,
                    fuelStopCopy = data.fuelStopCopy,
                    departureImage = mapToDomain(data.departureImage),
                    arrivalImage = mapToDomain(data.arrivalImage),
                    keys = data.keys
                )
            )
        }
        is CardFlightSelectionSummaryDTO -> {
            val type = element.type
            val data = element.data
            CardFlightSelectionSummary(
                type = type, data = CardFlightSelectionSummary.ThisElementData(
                    id = data.id,
                    items = mapToDomain(
                        data.items
                    ),
                    leftImage = mapToDomain(data.leftImage),
                    rightImage = mapToDomain(data.rightImage),
                    images = mapToDomain(data.images),
                    fleetTitle = data.fleetTitle,
                    aircraftTypeLine1 = data.aircraftTypeLine1,
                    aircraftTypeLine2 = data.aircraftTypeLine2,
                    paxAvailabilityTitle = data.paxAvailabilityTitle,
                    paxAvailability = data.paxAvailability,
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardHeadlineSearchSelectCTADismissMultiSelectDTO -> {
            // maxSelectable is copied only on the multi-select variant. The single-select branch
            // below has no such field.
            val type = element.type
            val data = element.data
            CardHeadlineSearchSelectCTADismissMultiSelect(
                type=type, data = CardHeadlineSearchSelectCTADismissMultiSelect.ThisElementData(
                    id = data.id,
                    searchCardType = data.searchCardType,
                    headline = data.headline,
                    dismissable = mapToDomain(data.dismissable),
                    button = mapToDomain(data.button),
                    searchField = mapToDomain(data.searchField),
                    items = mapToDomain(data.items),
                    maxSelectable = data.maxSelectable,
                    keys = data.keys
                )
            )
        }
        is CardHeadlineSearchSelectCTADismissSingleSelectDTO -> {
            // This matches the multi-select branch except that there is no maxSelectable.
            val type = element.type
            val data = element.data
            CardHeadlineSearchSelectCTADismissSingleSelect(
                type=type, data = CardHeadlineSearchSelectCTADismissSingleSelect.ThisElementData(
                    id = data.id,
                    searchCardType = data.searchCardType,
                    headline = data.headline,
                    dismissable = mapToDomain(data.dismissable),
                    button = mapToDomain(data.button),
                    searchField = mapToDomain(data.searchField),
                    items = mapToDomain(data.items),
                    keys = data.keys
                )
            )
        }
        is CardImageBodyCopyMiniAPPONLYDTO -> {
            val type = element.type
            val data = element.data
            CardImageBodyCopyMiniAPPONLY(
                type = type, data = CardImageBodyCopyMiniAPPONLY.ThisElementData(
                    id = data.id,
                    copy = data.copy,
                    image = mapToDomain(data.image),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardImageCarouselHeadlineSubcopyCTADTO -> {
            val type = element.type
            val data = element.data
            CardImageCarouselHeadlineSubcopyCTA(
                type = type, data = CardImageCarouselHeadlineSubcopyCTA.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    copy = data.copy,
                    leftImage = mapToDomain(data.leftImage),
                    rightImage = mapToDomain(data.rightImage),
                    images = mapToDomain(data.images),
                    button = mapToDomain(data.button),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardImageHeadlineIconsSubCopyListCTA -> {
            val type = element.type
            val data = element.data
            // The response class here has no DTO suffix and shares its simple name with the domain
            // class. The imported name refers to the response class, so the domain class and its
            // ThisElementData must be written with the full package. Shortening them would name
            // the response type instead.
            com.dalbevan.app2.models.domain.element.CardImageHeadlineIconsSubCopyListCTA(
                type = type, data = com.dalbevan.app2.models.domain.element.CardImageHeadlineIconsSubCopyListCTA.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    subtitle = data.subtitle,
                    copy = data.copy,
                    image = mapToDomain(data.image),
                    items = mapToDomain(data.items),
                    button = mapToDomain(data.button),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardImageHeadlineSubCopySpecsAPPONLYDTO -> {
            val type = element.type
            val data = element.data
            CardImageHeadlineSubCopySpecsAPPONLY(
                type = type, data = CardImageHeadlineSubCopySpecsAPPONLY.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    subtitle = data.subtitle,
                    image = mapToDomain(data.image),
                    items = mapToDomain(data.items),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardImageTitleHeadlineCTADTO -> {
            val type = element.type
            val data = element.data
            CardImageTitleHeadlineCTA(
                type = type, data = CardImageTitleHeadlineCTA.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    title = data.title,
                    copy = data.copy,
                    image = mapToDomain(data.image),
                    button = mapToDomain(data.button),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardLowPriorityAlertNotificationsDTO -> {
            val type = element.type
            val data = element.data
            CardLowPriorityAlertNotifications(
                type = type, data = CardLowPriorityAlertNotifications.ThisElementData(
                    id = data.id,
                    dismissible = mapToDomain(data.dismissible),
                    title = data.title,
                    copyTextView = mapToDomain(data.copyTextView),
                    image = mapToDomain(data.image),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    buttonOne = mapToDomain(data.buttonOne),
                    buttonTwo = mapToDomain(data.buttonTwo),
                    keys = data.keys
                )
            )
        }
        is CardNumberPickerDTO -> {
            val type = element.type
            val data = element.data
            CardNumberPicker(
                type=type, data = CardNumberPicker.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    dismissable = mapToDomain(data.dismissable),
                    numberPicker = mapToDomain(data.numberPicker),
                    button = mapToDomain(data.button),
                    keys = data.keys
                )
            )
        }
        is CardPriceBreakdownDTO -> {
            // The line, price, payment and hold item lists are each mapped on their own, so one
            // list being empty does not affect the others.
            val type = element.type
            val data = element.data
            CardPriceBreakdown(
                type = type, data = CardPriceBreakdown.ThisElementData(
                    id = data.id,
                    title = data.title,
                    styleType = data.styleType,
                    lineItems = mapToDomain(data.lineItems),
                    priceItems = mapToDomain(data.priceItems),
                    paymentItemsTitle = data.paymentItemsTitle,
                    paymentItems = mapToDomain(data.paymentItems),
                    holdItems = mapToDomain(data.holdItems),
                    keys = data.keys
                )
            )
        }
        is CardPrivateFlightSearchResultDTO -> {
            // The price and crossOutPrice are copied as given. Only the images, icons, button and
            // surface action are mapped.
            val type = element.type
            val data = element.data
            CardPrivateFlightSearchResult(
                type=type, data = CardPrivateFlightSearchResult.ThisElementData(
                    id = data.id,
                    resultId = data.resultId,
                    aircraftImage = mapToDomain(data.aircraftImage),
                    fleetTitle = data.fleetTitle,
                    aircraftTypeLine1 = data.aircraftTypeLine1,
                    aircraftTypeLine2 = data.aircraftTypeLine2,
                    paxAvailabilityTitle = data.paxAvailabilityTitle,
                    paxAvailability = data.paxAvailability,
                    icons = mapToDomain(data.icons),
                    reservationType = data.reservationType,
                    price = data.price,
                    crossOutPrice = data.crossOutPrice,
                    taxesAndFeesDisclaimer = data.taxesAndFeesDisclaimer,
                    estimatedDisclaimer = data.estimatedDisclaimer,
                    fuelStopText = data.fuelStopText,
                    fuelStopIcon = mapToDomain(data.fuelStopIcon),
                    button = mapToDomain(data.button),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardRequestedBookedFlightStatusCardDTO -> {
            val type = element.type
            val data = element.data
            CardRequestedBookedFlightStatusCard(
                type = type, data = CardRequestedBookedFlightStatusCard.ThisElementData(
                    id = data.id,
                    flight = mapToDomain(data.flight),
                    flightStatus = data.flightStatus,
                    flightStatusFillColor = data.flightStatusFillColor,
                    peakDayStatus = data.peakDayStatus,
                    centerIconImage = mapToDomain(data.centerIconImage),
                    aircraftTypeLine1 = data.aircraftTypeLine1,
                    aircraftTypeLine2 = data.aircraftTypeLine2,
                    items = mapToDomain(
                        data.items
                    ),
                    button = mapToDomain(data.button),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardSnackBarDTO -> {
            val type = element.type
            val data = element.data
            CardSnackBar(
                type = type, data = CardSnackBar.ThisElementData(
                    id = data.id,
                    copy = data.copy,
                    keys = data.keys
                )
            )
        }
        is CardStaysHotNightsDTO -> {
            val type = element.type
            val data = element.data
            CardStaysHotNights(
                type = type, data = CardStaysHotNights.ThisElementData(
                    status = data.status,
                    availability = data.availability,
                    totalPrice = data.totalPrice,
                    pricePerNight = data.pricePerNight,
                    location = data.location,
                    propertyName = data.propertyName,
                    propertyDetails = data.propertyDetails,
                    image = mapToDomain(data.image),
                    button = mapToDomain(data.button),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is CardThreeOptionPickerDTO -> {
            val type = element.type
            val data = element.data
            CardThreeOptionPicker(
                type=type, data = CardThreeOptionPicker.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    dismissable = mapToDomain(data.dismissable),
                    items = mapToDomain(data.items),
                    button = mapToDomain(data.button),
                    keys = data.keys
                )
            )
        }
        is CarouselDotsAPPONLYDTO -> {
            // showPageControl is copied unchanged, and the carousel's child elements go through a
            // list overload.
            val type = element.type
            val data = element.data
            CarouselDotsAPPONLY(
                type = type, data = CarouselDotsAPPONLY.ThisElementData(
                    id = data.id,
                    showPageControl = data.showPageControl,
                    elements = mapToDomain(data.elements),
                    keys = data.keys
                )
            )
        }
        is CarouselLikeDislikeDTO -> {
            // The like and dislike buttons are mapped separately from the carousel's child
            // elements.
            val type = element.type
            val data = element.data
            CarouselLikeDislike(
                type=type, data = CarouselLikeDislike.ThisElementData(
                    id = data.id,
                    likeButton = mapToDomain(data.likeButton),
                    dislikeButton = mapToDomain(data.dislikeButton),
                    elements = mapToDomain(data.elements),
                    keys = data.keys
                )
            )
        }
        is CarouselListDTO -> {
            val type = element.type
            val data = element.data
            CarouselList(
                type = type, data = CarouselList.ThisElementData(
                    id = data.id,
                    elements = mapToDomain(data.elements),
                    keys = data.keys
                )
            )
        }
        is CarouselListLineDTO -> {
            val type = element.type
            val data = element.data
            CarouselListLine(
                type = type, data = CarouselListLine.ThisElementData(
                    id = data.id,
                    elements = mapToDomain(data.elements),
                    keys = data.keys
                )
            )
        }
        is CarouselStackDTO -> {
            val type = element.type
            val data = element.data
            CarouselStack(
                type = type, data = CarouselStack.ThisElementData(
                    id = data.id,
                    elements = mapToDomain(data.elements),
                    keys = data.keys
                )
            )
        }
        is ContainerBackdropAPPONLYDTO -> {
            // The backdrop wraps one nested element, mapped recursively the same way as other
            // container children. The top and bottom spacer types are copied unchanged.
            val type = element.type
            val data = element.data
            ContainerBackdropAPPONLY(
                type = type, data = ContainerBackdropAPPONLY.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    headline = data.headline,
                    subtitle = data.subtitle,
                    button = mapToDomain(data.button),
                    element = data.element.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ContainerEmptyDTO -> {
            // This container carries only a nested element plus spacing and the
            // canContainDismissable flag. The child is mapped recursively.
            val type = element.type
            val data = element.data
            ContainerEmpty(
                type = type, data = ContainerEmpty.ThisElementData(
                    id = data.id,
                    element = data.element.mapToDomain(),
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    canContainDismissable = data.canContainDismissable,
                    keys = data.keys
                )
            )
        }
        is ContainerHeadlineSubCopyCTADTO -> {
            // The headline, copy and button sit alongside one recursively mapped child element.
            val type = element.type
            val data = element.data
            ContainerHeadlineSubCopyCTA(
                type = type, data = ContainerHeadlineSubCopyCTA.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    canContainDismissable = data.canContainDismissable,
                    headline = data.headline,
                    copy = data.copy,
                    button = mapToDomain(data.button),
                    element = data.element.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ContainerHeadlineSubCopyImageCTAVerticalDTO -> {
            // This vertical variant adds an image to the headline container and still wraps one
            // recursively mapped child.
            val type = element.type
            val data = element.data
            ContainerHeadlineSubCopyImageCTAVertical(
                type = type, data = ContainerHeadlineSubCopyImageCTAVertical.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    canContainDismissable = data.canContainDismissable,
                    headline = data.headline,
                    copy = data.copy,
                    image = mapToDomain(data.image),
                    button = mapToDomain(data.button),
                    element = data.element.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ContainerMultiLegTripFlightSummaryDTO -> {
            // The legs arrive as a list of elements mapped through an overload. The title, copy
            // and drop-down image are mapped separately from them.
            val type = element.type
            val data = element.data
            ContainerMultiLegTripFlightSummary(
                type = type, data = ContainerMultiLegTripFlightSummary.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    title = data.title,
                    copy = data.copy,
                    button = mapToDomain(data.button),
                    dropDownImage = mapToDomain(data.dropDownImage),
                    elements = mapToDomain(data.elements),
                    keys = data.keys
                )
            )
        }
        is ContainerRoundTripFlightSummaryDTO -> {
            // The round-trip summary maps both a single flight and a list of elements. Each is
            // handled by its own overload.
            val type = element.type
            val data = element.data
            ContainerRoundTripFlightSummary(
                type = type, data = ContainerRoundTripFlightSummary.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    title = data.title,
                    button = mapToDomain(data.button),
                    dropDownImage = mapToDomain(data.dropDownImage),
                    centerIconImage = mapToDomain(data.centerIconImage),
                    flightDealTypeIcon = mapToDomain(data.flightDealTypeIcon),
                    flight = mapToDomain(data.flight),
                    elements = mapToDomain(data.elements),
                    keys = data.keys
                )
            )
        }
        is ContainerSearchResultsPageDTO -> {
            // The page is mapped by an overload, while the title, subtitle and spacer types are
            // copied unchanged.
            val type = element.type
            val data = element.data
            ContainerSearchResultsPage(
                type = type, data = ContainerSearchResultsPage.ThisElementData(
                    title = data.title,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    subtitle = data.subtitle,
                    page = mapToDomain(data.page),
                    keys = data.keys
                )
            )
        }
        is ContainerSubNavDTO -> {
            // defaultIndex is copied as given. No range check against the size of items happens
            // here.
            val type = element.type
            val data = element.data
            ContainerSubNav(
                type = type, data = ContainerSubNav.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    canContainDismissable = data.canContainDismissable,
                    defaultIndex = data.defaultIndex,
                    headline = data.headline,
                    items = mapToDomain(data.items),
                    keys = data.keys
                )
            )
        }
        is ContainerVerticalSpacerDTO -> {
            val type = element.type
            val data = element.data
            ContainerVerticalSpacer(
                type = type, data = ContainerVerticalSpacer.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    spacerType = data.spacerType,
                    keys = data.keys
                )
            )
        }
        is FormFieldFreeTypeLargeDTO -> {
            // maxCharactersAllowed is copied as given. No limit is enforced by this mapping.
            val type = element.type
            val data = element.data
            FormFieldFreeTypeLarge(
                type = type, data = FormFieldFreeTypeLarge.ThisElementData(
                    id = data.id,
                    fieldCopy = data.fieldCopy,
                    placeholder = data.placeholder,
                    keys = data.keys,
                    maxCharactersAllowed = data.maxCharactersAllowed
                )
            )
        }
        is FormFieldTitleDropDownDTO -> {
            // The dropdown items are passed through unmapped, while the inline CTA and the
            // conditional dropdowns go through mapping overloads.
            val type = element.type
            val data = element.data
            val isOptional = data.isOptional
            FormFieldTitleDropDown(
                type = type, data = FormFieldTitleDropDown.ThisElementData(
                    id = data.id,
                    style = data.style,
                    title = data.title,
                    subtitle = data.subtitle,
                    fieldCopy = data.fieldCopy,
                    placeholder = data.placeholder,
                    items = data.items,
                    formInlineCTA = mapToDomain(data.formInlineCTA),
                    conditionalDropDowns = mapToDomain(data.conditionalDropDowns),
                    keys = data.keys,
                    webToCaseAssociatedData = data.webToCaseAssociatedData.map {
                        // Each web-to-case entry is copied into the domain's nested WebToCaseData
                        // with its flight and reservation ids. map keeps the order and the count,
                        // and an empty list gives an empty list.
                        FormFieldTitleDropDown.ThisElementData.WebToCaseData(
                            flightId = it.flightId,
                            reservationId = it.reservationId
                        )
                    }
                )
            )
        }
        is FormFieldTitleFreeTypeDTO -> {
            // The whole data object goes to a single overload, unlike most branches, which rebuild
            // ThisElementData field by field.
            FormFieldTitleFreeType(
                type = element.type,
                data = mapToDomain(element.data)
            )
        }
        is ImageDTO -> {
            // element.data is read directly. Only the nested image needs a mapping overload; id,
            // height and keys are copied as they are.
            Image(
                type = element.type, data = Image.ThisElementData(
                    image = mapToDomain(element.data.image),
                    id = element.data.id,
                    height = element.data.height,
                    keys = element.data.keys
                )
            )
        }
        is ImagePlaneFrontLeftDTO -> {
            val type = element.type
            val data = element.data
            ImagePlaneFrontLeft(
                type = type, data = ImagePlaneFrontLeft.ThisElementData(
                    id = data.id,
                    image = mapToDomain(data.image),
                    keys = data.keys
                )
            )
        }
        is ImagePlaneTailRightDTO -> {
            val type = element.type
            val data = element.data
            ImagePlaneTailRight(
                type = type, data = ImagePlaneTailRight.ThisElementData(
                    id = data.id,
                    image = mapToDomain(data.image),
                    keys = data.keys
                )
            )
        }
        is ListAccordionCTAHeadlineSubCopyDTO -> {
            val type = element.type
            val data = element.data
            ListAccordionCTAHeadlineSubCopy(
                type = type, data = ListAccordionCTAHeadlineSubCopy.ThisElementData(
                    title = data.title,
                    isExpandedByDefault = data.isExpandedByDefault,
                    dropDownImage = mapToDomain(data.dropDownImage),
                    expandedBody = mapToDomain(data.expandedBody),
                    keys = data.keys
                )
            )
        }
        is ListCTAIconHeadlineDTO -> {
            // The title is copied unchanged; the image and button are each mapped.
            val type = element.type
            val data = element.data
            ListCTAIconHeadline(
                type = type, data = ListCTAIconHeadline.ThisElementData(
                    id = data.id,
                    title = data.title,
                    image = mapToDomain(data.image),
                    button = mapToDomain(data.button),
                    keys = data.keys
                )
            )
        }
        is ListItemTitleIconBodyDTO -> {
            val type = element.type
            val data = element.data
            ListItemTitleIconBody(
                type = type, data = ListItemTitleIconBody.ThisElementData(
                    id = data.id,
                    title = data.title,
                    subtitleTextView = mapToDomain(data.subtitleTextView),
                    image = mapToDomain(data.image),
                    surfaceAction = mapToDomain(data.surfaceAction),
                    keys = data.keys
                )
            )
        }
        is NavigationSectionToggleThreeDTO -> {
            // defaultIndex is taken from the response unchanged for the three-item toggle.
            val type = element.type
            val data = element.data
            NavigationSectionToggleThree(
                type = type, data = NavigationSectionToggleThree.ThisElementData(
                    id = data.id,
                    canContainDismissable = data.canContainDismissable,
                    defaultIndex = data.defaultIndex,
                    items = mapToDomain(data.items),
                    keys = data.keys
                )
            )
        }
        is NavigationSectionToggleTwoDTO -> {
            // defaultIndex is taken from the response unchanged for the two-item toggle.
            val type = element.type
            val data = element.data
            NavigationSectionToggleTwo(
                type = type, data = NavigationSectionToggleTwo.ThisElementData(
                    id = data.id,
                    canContainDismissable = data.canContainDismissable,
                    defaultIndex = data.defaultIndex,
                    items = mapToDomain(data.items),
                    keys = data.keys
                )
            )
        }
        is StepperHeadlineNumberDTO -> {
            val type = element.type
            val data = element.data
            StepperHeadlineNumber(
                type = type, data = StepperHeadlineNumber.ThisElementData(
                    headline = data.headline,
                    numberPicker = mapToDomain(data.numberPicker),
                    keys = data.keys
                )
            )
        }
        is SubPageAirportSearchSubPageDTO -> {
            // The saved, recently searched and nearby airport lists are mapped independently, each
            // through its own overload call.
            val type = element.type
            val data = element.data
            SubPageAirportSearchSubPage(
                type = type, data = SubPageAirportSearchSubPage.ThisElementData(
                    id = data.id,
                    searchFormViewModel = mapToDomain(data.searchFormViewModel),
                    homeImage = mapToDomain(data.homeImage),
                    deleteImage = mapToDomain(data.deleteImage),
                    pinImage = mapToDomain(data.pinImage),
                    title = data.title,
                    emptyAirportListsCopy = data.emptyAirportListsCopy,
                    savedAirportsInstructions = data.savedAirportsInstructions,
                    savedAirportsHeader = data.savedAirportsHeader,
                    recentlySearchedAirportsHeader = data.recentlySearchedAirportsHeader,
                    highDensityCopy = data.highDensityCopy,
                    conditionalCopy = data.conditionalCopy,
                    savedAirports = mapToDomain(
                        data.savedAirports
                    ),
                    recentlySearchedAirports = mapToDomain(
                        data.recentlySearchedAirports
                    ),
                    nearbyAirports = mapToDomain(
                        data.nearbyAirports
                    ),
                    keys = data.keys
                )
            )
        }
        is SubPageAlternateAirportsDTO -> {
            val type = element.type
            val data = element.data
            SubPageAlternateAirports(
                type = type, data = SubPageAlternateAirports.ThisElementData(
                    id = data.id,
                    title = data.title,
                    highDensityCopy = data.highDensityCopy,
                    conditionalCopy = data.conditionalCopy,
                    airports = mapToDomain(data.airports),
                    keys = data.keys
                )
            )
        }
        is SubPageDatePickerDTO -> {
            // The selected departure and destination values are copied unchanged. Only the
            // calendar data and the button are mapped.
            val type = element.type
            val data = element.data
            SubPageDatePicker(
                type = type, data = SubPageDatePicker.ThisElementData(
                    id = data.id,
                    title = data.title,
                    calendarData = mapToDomain(data.calendarData),
                    dateDecorationCopy = data.dateDecorationCopy,
                    departureDateInstructions = data.departureDateInstructions,
                    destinationDateInstructions = data.destinationDateInstructions,
                    departureDateSelected = data.departureDateSelected,
                    destinationDateSelected = data.destinationDateSelected,
                    button = mapToDomain(data.button),
                    keys = data.keys
                )
            )
        }
        is SubPagePassengerPickerDTO -> {
            // The button, passenger list item and pet list item are optional. A null passes
            // through as null, and only present values go through a mapping overload.
            val type = element.type
            val data = element.data
            SubPagePassengerPicker(
                type=type, data = SubPagePassengerPicker.ThisElementData(
                    id = data.id,
                    title = data.title,
                    button = data.button?.let { mapToDomain(it) },
                    canContainDismissable = data.canContainDismissable,
                    passengerListItem = data.passengerListItem?.let { mapToDomain(it) },
                    petListItem = data.petListItem?.let { mapToDomain(it) },
                    subtitle = data.subtitle,
                    keys = data.keys
                )
            )
        }
        is TextGroupCheckboxBodyCopyLinkDTO -> {
            // This branch must keep returning TextGroupCheckboxBodyCopyLink, because the
            // SubPagePayment branch casts the mapped legalCheckbox to that type.
            val type = element.type
            val data = element.data
            // isPreselected is always false for a standalone checkbox element, whatever the
            // response holds. Only the service-animal and hypoallergenic checkboxes built on the
            // pet page copy isPreselected from the response. The title and copy text groups are
            // flattened field by field into TextGroupSingleTextGroupSubModel, and only their
            // textAttributes go through a mapping overload.
            TextGroupCheckboxBodyCopyLink(
                type=type, data = TextGroupCheckboxBodyCopyLink.ThisElementData(
                    id = data.id,
                    title = TextGroupSingleTextGroupSubModel(
                        title = data.titleTextGroup.title,
                        styleType = data.titleTextGroup.styleType,
                        alignmentState = data.titleTextGroup.alignmentState,
                        textAttributes = mapToDomain(data.titleTextGroup.textAttributes)
                    ),
                    copy = TextGroupSingleTextGroupSubModel(
                        title = data.copyTextGroup.title,
                        styleType = data.copyTextGroup.styleType,
                        alignmentState = data.copyTextGroup.alignmentState,
                        textAttributes = mapToDomain(data.copyTextGroup.textAttributes)
                    ),
                    isPreselected = false,
                    keys = data.keys
                )
            )
        }
        is TextGroupContextualGreetingMessageDTO -> {
            val type = element.type
            val data = element.data
            TextGroupContextualGreetingMessage(
                type=type, data = TextGroupContextualGreetingMessage.ThisElementData(
                    id = data.id,
                    morning = data.morning,
                    afternoon = data.afternoon,
                    evening = data.evening,
                    copy = data.copy,
                    button = mapToDomain(data.button),
                    keys = data.keys
                )
            )
        }
        is TextGroupDoubleIconCTAsDTO -> {
            val type = element.type
            val data = element.data
            TextGroupDoubleIconCTAs(
                type=type, data = TextGroupDoubleIconCTAs.ThisElementData(
                    title = data.title,
                    buttons = mapToDomain(data.buttons),
                    keys = data.keys
                )
            )
        }
        is TextGroupIconBodyDTO -> {
            // The data carries its own type field, which is copied alongside the element-level
            // type. The two are separate values.
            val type = element.type
            val data = element.data
            TextGroupIconBody(
                type=type, data = TextGroupIconBody.ThisElementData(
                    id = data.id,
                    type = data.type,
                    image = mapToDomain(data.image),
                    titleTextView = mapToDomain(data.titleTextView),
                    bodyTextView = mapToDomain(data.bodyTextView),
                    keys = data.keys
                )
            )
        }
        is TextGroupImageTextDTO -> {
            val type = element.type
            val data = element.data
            TextGroupImageText(
                type = type, data = TextGroupImageText.ThisElementData(
                    id = data.id,
                    title = data.title,
                    image = mapToDomain(data.image),
                    keys = data.keys
                )
            )
        }
        is TextGroupSingleTextGroupDTO -> {
            // element.data is read directly. Only textAttributes needs mapping; the text, style
            // and alignment fields are copied unchanged.
            TextGroupSingleTextGroup(
                type = element.type,
                data = TextGroupSingleTextGroup.ThisElementData(
                    id = element.data.id,
                    title = element.data.title,
                    styleType = element.data.styleType,
                    alignmentState = element.data.alignmentState,
                    textAttributes = mapToDomain(element.data.textAttributes),
                    keys = element.data.keys
                )
            )
        }
        is TextGroupbodycopylinkDTO -> {
            val type = element.type
            val data = element.data
            TextGroupbodycopylink(
                type=type, data = TextGroupbodycopylink.ThisElementData(
                    id = data.id,
                    copy = data.copy,
                    alignmentState = data.alignmentState,
                    textAttributes = mapToDomain(data.textAttributes),
                    keys = data.keys
                )
            )
        }
        is TextGroupbodycopysubcopyDTO -> {
            val type = element.type
            val data = element.data
            TextGroupbodycopysubcopy(
                type=type, data = TextGroupbodycopysubcopy.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    copy = data.copy,
                    alignmentState = data.alignmentState,
                    keys = data.keys
                )
            )
        }
        is ImageTitleSubtitleStepperListItemViewDTO -> {
            val type = element.type
            val data = element.data
            ImageTitleSubtitleStepperListItemView(
                type=type, data = ImageTitleSubtitleStepperListItemView.ThisElementData(
                    id = data.id,
                    title = data.title,
                    subtitle = data.subtitle,
                    codeValue = data.codeValue,
                    image = mapToDomain(data.image),
                    stepper = mapToDomain(data.stepper),
                    keys = data.keys
                )
            )
        }
        is ContainerTripLuggageEditorDTO -> {
            // maxLuggageAlert is mapped with the receiver form, as nested elements are. The
            // per-leg luggage list goes through an overload.
            val type = element.type
            val data = element.data
            ContainerTripLuggageEditor(
                type=type, data = ContainerTripLuggageEditor.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    title = data.title,
                    infoIcon = mapToDomain(data.infoIcon),
                    subtitle = data.subtitle,
                    maxLuggageAlert = data.maxLuggageAlert.mapToDomain(),
                    listOfLuggageInfoForAllLegs = mapToDomain(data.listOfLuggageInfoForAllLegs),
                    keys = data.keys
                )
            )
        }
        is SubPageFlightSearchDTO -> {
            // Each of the three search forms has its own form, title and analytics mapping. key
            // and keys are separate fields, and both are copied.
            val type = element.type
            val data = element.data
            SubPageFlightSearch(
                type=type, data = SubPageFlightSearch.ThisElementData(
                    defaultIndex = data.defaultIndex,
                    id = data.id,
                    key = data.key,
                    legs = mapToDomain(data.legs),
                    multiLegFlightSearchForm = mapToDomain(data.multiLegFlightSearchForm),
                    multiLegTitle = data.multiLegTitle,
                    multiLegActionAnalytics = mapToDomain(data.multiLegActionAnalytics),
                    oneWayFlightSearchForm = mapToDomain(data.oneWayFlightSearchForm),
                    oneWayTitle = data.oneWayTitle,
                    oneWayActionAnalytics = mapToDomain(data.oneWayActionAnalytics),
                    roundTripFlightSearchForm = mapToDomain(data.roundTripFlightSearchForm),
                    roundTripTitle = data.roundTripTitle,
                    roundTripActionAnalytics = mapToDomain(data.roundTripActionAnalytics),
                    keys = data.keys
                )
            )
        }
        is CardTextGroupIconBodyDTO -> {
            // The text groups go through a list overload. The title is copied unchanged.
            val type = element.type
            val data = element.data
            CardTextGroupIconBody(
                type=type, data = CardTextGroupIconBody.ThisElementData(
                    id = data.id,
                    title = data.title,
                    textGroups = mapToDomain(data.textGroups),
                    keys = data.keys
                )
            )
        }

        is ContainerTripPassengerEditorDTO -> {
            // maxNumberOfPassengers is copied as given, and each leg's passenger info goes through
            // an overload.
            val type = element.type
            val data = element.data
            ContainerTripPassengerEditor(
                type=type, data = ContainerTripPassengerEditor.ThisElementData(
                    id = data.id,
                    title = data.title,
                    subtitle = data.subtitle,
                    maxNumberOfPassengers = data.maxNumberOfPassengers,
                    leadPassengerIcon = mapToDomain(data.leadPassengerIcon),
                    listOfPassengerInfoForEachLeg = mapToDomain(data.listOfPassengerInfoForEachLeg),
                    keys = data.keys
                )
            )
        }

        is TextGroupWithHiddenContentDTO -> {
            // The line item is rebuilt as LineItemSubModel from its left and right items, each
            // mapped separately. The response line item object itself is not handed on.
            val type = element.type
            val data = element.data
            TextGroupWithHiddenContent(
                type = type, data = TextGroupWithHiddenContent.ThisElementData(
                    id = data.id,
                    lineItem = LineItemSubModel(
                        leftItem = mapToDomain(data.lineItem.leftItem),
                        rightItem = mapToDomain(data.lineItem.rightItem),
                    ),
                    leadingIcon = mapToDomain(data.leadingIcon),
                    hiddenContent = mapToDomain(data.hiddenContent),
                    keys = data.keys
                )
            )
        }

        is CardPriceRangeDTO -> {
            val type = element.type
            val data = element.data
            CardPriceRange(
                type=type, data = CardPriceRange.ThisElementData(
                    id = data.id,
                    title = data.title,
                    subtitle = data.subtitle,
                    copy = data.copy,
                    keys = data.keys
                )
            )
        }
        is ContainerSubNavListDTO -> {
            // As in ContainerSubNav, defaultIndex is copied without checking it against items.
            val type = element.type
            val data = element.data
            ContainerSubNavList(
                type=type,
                data = ContainerSubNavList.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    canContainDismissable = data.canContainDismissable,
                    defaultIndex = data.defaultIndex,
                    headline = data.headline,
                    items = mapToDomain(data.items),
                    keys = data.keys
                )
            )
        }

        is HeaderViewDTO -> {
            // The left button, right button and embedded view are optional. A null stays null in
            // the domain model, and only a present value is mapped. The embedded view is mapped by
            // calling mapToDomain() on it, the same receiver form used for nested elements in the
            // container branches.
            val type = element.type
            val data = element.data
            HeaderView(
                type=type, data = HeaderView.ThisElementData(
                    id = data.id,
                    title = data.title,
                    subtitle = data.subtitle,
                    styleType = data.styleType,
                    leftButton = data.leftButton?.let { mapToDomain(it) },
                    rightButton = data.rightButton?.let { mapToDomain(it) },
                    embeddedView = data.embeddedView?.mapToDomain(),
                    keys = data.keys
                )
            )
        }


        is SubPagePassengerAddEditDTO -> {
            val type = element.type
            val data = element.data
            // The prefix and suffix dropdowns are built here and are not mapped from a response
            // element. Their type, id, fieldCopy and subtitle are empty strings, and they carry no
            // inline CTA, no conditional dropdowns and no web-to-case data. Their title is the
            // passenger's current prefix or suffix, and both reuse this page's keys. Name, phone
            // and email fields are prefilled by passing the passenger's current value together
            // with each form field DTO. The birth date instead passes the field's own fieldCopy,
            // turned into null when blank: "" or "   " becomes null, while any text with a
            // non-space character passes through unchanged. Weight is passed as its toString()
            // text, so a weight of 180 arrives as "180". The favorite switch takes only
            // isSelected, from isFavPassenger.
            SubPagePassengerAddEdit(
                type=type, data = SubPagePassengerAddEdit.ThisElementData(
                    id = data.id,
                    passenger = mapToDomain(data.passenger),
                    passengerInfoTitle = data.passengerInfoTitle,
                    passengerInfoSubtitle = data.passengerInfoSubtitle,
                    prefixDropdown = FormFieldTitleDropDown(
                        type = "",
                        data = FormFieldTitleDropDown.ThisElementData(
                            style = data.prefixDropdown.style,
                            title = data.passenger.prefix,
                            placeholder = data.prefixDropdown.placeholder,
                            items = data.prefixDropdown.items,
                            keys = data.keys,
                            conditionalDropDowns = emptyList(),
                            fieldCopy = "",
                            formInlineCTA = null,
                            id = "",
                            subtitle = "",
                            webToCaseAssociatedData = emptyList()
                        )),
                    suffixDropdown = FormFieldTitleDropDown(
                        type = "",
                        data = FormFieldTitleDropDown.ThisElementData(
                            style = data.suffixDropdown.style,
                            title = data.passenger.suffix,
                            placeholder = data.suffixDropdown.placeholder,
                            items = data.suffixDropdown.items,
                            keys = data.keys,
                            conditionalDropDowns = emptyList(),
                            fieldCopy = "",
                            formInlineCTA = null,
                            id = "",
                            subtitle = "",
                            webToCaseAssociatedData = emptyList()
                        )
                    ),
                    firstNameFormField = mapToDomain(data.passenger.firstName, data.firstNameFormField),
                    middleNameFormField = mapToDomain(data.passenger.middleName, data.middleNameFormField),
                    lastNameFormField = mapToDomain(data.passenger.lastName, data.lastNameFormField),
                    birthDateFormField = mapToDomain(
                        fieldCopy = data.birthDateFormField.fieldCopy.ifBlank { null },
                        formFieldDto = data.birthDateFormField
                    ),
                    weightFormField = mapToDomain(data.passenger.weight.toString(), data.weightFormField),
                    actionTextGroup = mapToDomain(data.switchTextGroup),
                    actionSwitch = SwitchSubModel(isSelected = data.passenger.isFavPassenger),
                    dayOfTravelTitle = data.dayOfTravelTitle,
                    dayOfTravelSubtitle = data.dayOfTravelSubtitle,
                    dayOfTravelPhoneFormField = mapToDomain(data.passenger.phone, data.phoneFormField),
                    dayOfTravelEmailFormField = mapToDomain(data.passenger.email, data.emailFormField),
                    leadPassenger = mapToDomain(
                        data.leadPassengers
                    ),
                    removePassengerButton = mapToDomain(data.removeButton),
                    makeLeadPassengerButton = mapToDomain(data.alternateLeadButton),
                    keys = data.keys
                )
            )
        }
        is SubPagePetAddEditDTO -> {
            val type = element.type
            val data = element.data
            // When the response has no pet, pet maps to null and petType falls back to an empty
            // string. The name, weight, age and type text fields take fieldCopy from their own
            // form field DTO, not from the pet. The service-animal and hypoallergenic checkboxes
            // are built inline rather than through the TextGroupCheckboxBodyCopyLinkDTO branch.
            // Their type is this page's element.type rather than a checkbox type, they keep the
            // response's isPreselected, and they reuse this page's keys. Each affinity checkbox
            // receives the pet's matching flag, which is null when no pet is present. The favorite
            // switch copies both isEnabled and isSelected from the response toggle.
            SubPagePetAddEdit(
                type = type, data = SubPagePetAddEdit.ThisElementData(
                    id = data.id,
                    pet = data.pet?.let{ mapToDomain(it) },
                    petInfoTitle = data.petInfoTitle,
                    petNameFormTextField = mapToDomain(
                        fieldCopy = data.nameFormField.fieldCopy,
                        formFieldDto = data.nameFormField),
                    petWeightFormTextField = mapToDomain(
                        fieldCopy = data.weightFormField.fieldCopy,
                        formFieldDto = data.weightFormField),
                    petAgeFormTextField = mapToDomain(
                        fieldCopy = data.ageFormField.fieldCopy,
                        formFieldDto = data.ageFormField),
                    actionSwitchText = mapToDomain(
                        textGroupDto = data.switchTextGroup),
                    actionSwitch = SwitchSubModel(
                        isEnabled = data.isFavoriteToggle.isEnabled,
                        isSelected = data.isFavoriteToggle.isSelected
                    ),
                    petTypeTitle = data.petTypeTitle,
                    petType = data.pet?.petType ?:"",
                    dogButton = mapToDomain(data.petTypeDogButton),
                    catButton = mapToDomain(data.petTypeCatButton),
                    otherButton = mapToDomain(data.petTypeOtherButton),
                    petTypeFormField = mapToDomain(
                        fieldCopy = data.petTypeFormField.fieldCopy,
                        formFieldDto = data.petTypeFormField
                    ),
                    serviceAnimalCheckbox = TextGroupCheckboxBodyCopyLink(
                        type = element.type,
                        data = TextGroupCheckboxBodyCopyLink.ThisElementData(
                            id = data.serviceAnimalCheckbox.id,
                            title = TextGroupSingleTextGroupSubModel(
                                title = data.serviceAnimalCheckbox.titleTextGroup.title,
                                styleType = data.serviceAnimalCheckbox.titleTextGroup.styleType,
                                alignmentState = data.serviceAnimalCheckbox.titleTextGroup.alignmentState,
                                textAttributes = mapToDomain(data.serviceAnimalCheckbox.titleTextGroup.textAttributes)
                            ),
                            copy = TextGroupSingleTextGroupSubModel(
                                title = data.serviceAnimalCheckbox.copyTextGroup.title,
                                styleType = data.serviceAnimalCheckbox.copyTextGroup.styleType,
                                alignmentState = data.serviceAnimalCheckbox.copyTextGroup.alignmentState,
                                textAttributes = mapToDomain(data.serviceAnimalCheckbox.copyTextGroup.textAttributes)
                            ),
                            isPreselected = data.serviceAnimalCheckbox.isPreselected,
                            keys = data.keys
                        )
                    ),
                    hypoallergenicCheckbox = TextGroupCheckboxBodyCopyLink(
                        type = element.type,
                        data = TextGroupCheckboxBodyCopyLink.ThisElementData(
                            id = data.hypoallergenicCheckbox.id,
                            title = TextGroupSingleTextGroupSubModel(
                                title = data.hypoallergenicCheckbox.titleTextGroup.title,
                                styleType = data.hypoallergenicCheckbox.titleTextGroup.styleType,
                                alignmentState = data.hypoallergenicCheckbox.titleTextGroup.alignmentState,
                                textAttributes = mapToDomain(data.hypoallergenicCheckbox.titleTextGroup.textAttributes)
                            ),
                            copy = TextGroupSingleTextGroupSubModel(
                                title = data.hypoallergenicCheckbox.copyTextGroup.title,
                                styleType = data.hypoallergenicCheckbox.copyTextGroup.styleType,
                                alignmentState = data.hypoallergenicCheckbox.copyTextGroup.alignmentState,
                                textAttributes = mapToDomain(data.hypoallergenicCheckbox.copyTextGroup.textAttributes)
                            ),
                            isPreselected = data.hypoallergenicCheckbox.isPreselected,
                            keys = data.keys
                        )
                    ),
                    petAffinityTitle = data.petAffinityTitle,
                    goodWithDogsCheckbox = mapToDomain(
                        goodWithDogs = data.pet?.isGoodWithDogs,
                        formFieldDto = data.goodWithDogsCheckbox
                    ),
                    goodWithCatsCheckbox = mapToDomain(
                        goodWithDogs = data.pet?.isGoodWithCats,
                        formFieldDto = data.goodWithCatsCheckbox
                    ),
                    goodWithKidsCheckbox = mapToDomain(
                        goodWithDogs = data.pet?.isGoodWithKids,
                        formFieldDto = data.goodWithKidsCheckbox
                    ),
                    removePetButton = mapToDomain(data.removeButton),
                    keys = data.keys
                )
            )
        }
        is SubPagePassengerSelectionDTO -> {
            val type = element.type
            val data = element.data
            // Every optional part of the response is replaced by a non-null default, so the domain
            // model holds no nulls. Missing strings become "", missing icons become
            // ImageSubModel(), missing buttons become ButtonSubModel(), and missing pet or
            // passenger lists become empty lists. The all, lead and favorite passenger lists are
            // built by identical blocks, so the three domain lists always have the same shape.
            // selectedPax and selectedPet are toMutableList() copies, so later changes to the
            // selection do not write through to the list returned by the mapping overload.
            SubPagePassengerSelection(
                type=type, data = SubPagePassengerSelection.ThisElementData(
                    id = data.id,
                    title = data.title,
                    allTitle = data.allTitle,
                    leadTitle = data.leadTitle,
                    subtitle = data.subtitleTextView?.let {
                        // A missing subtitle text view becomes an empty TextViewSubModel() rather
                        // than null.
                        mapToDomain(it)
                    } ?: TextViewSubModel(),
                    maxNumberOfPassengers = data.maxNumberOfPassengers,
                    favoritePassengerTitle = data.favoriteTitle,
                    canContainDismissable = data.canContainDismissable,
                    searchFormViewModel = SubPagePassengerSelection.ThisElementData.SearchFormViewModel(
                        type = data.searchFormViewModel?.type ?: "",
                        styleType = data.searchFormViewModel?.styleType ?: "",
                        title = data.searchFormViewModel?.title ?: "",
                        fieldCopy = data.searchFormViewModel?.fieldCopy ?: "",
                        placeholder = data.searchFormViewModel?.placeholder ?: "",
                        leadingHelperCopy = data.searchFormViewModel?.leadingHelperCopy ?: "",
                        trailingHelperCopy = data.searchFormViewModel?.trailingHelperCopy ?: "",
                        leadingCTA = mapToDomain(data.searchFormViewModel?.leadingCTA!!),
                        trailingCTA = mapToDomain(data.searchFormViewModel?.trailingCTA!!),
                    ),
                    allPassengers = SubPagePassengerSelection.ThisElementData.PassengerList(
                        type = data.allPassengerList?.type ?: "",
                        data = SubPagePassengerSelection.ThisElementData.PassengerList.Data(
                            id = data.allPassengerList?.data?.id ?: "",
                            passengerTitle = data.allPassengerList?.data?.passengerTitle ?: "",
                            petTitle = data.allPassengerList?.data?.petTitle ?: "",
                            leadPassengerIcon = data.allPassengerList?.data?.leadPassengerIcon?.let {
                                // A missing lead-passenger icon in the all-passengers list becomes
                                // an empty ImageSubModel().
                                mapToDomain(it)
                            } ?: ImageSubModel(),
                            addNewPassengerButton = data.allPassengerList?.data?.addNewPassengerButton?.let {
                                // A missing add-passenger button becomes an empty
                                // ButtonSubModel(), so the domain model never holds a null button.
                                mapToDomain(it)
                            } ?: ButtonSubModel(),
                            addNewPetButton = data.allPassengerList?.data?.addNewPetButton?.let {
                                // A missing add-pet button also becomes an empty ButtonSubModel().
                                mapToDomain(it)
                            } ?: ButtonSubModel(),
                            pets = data.allPassengerList?.data?.pets?.let {
                                // Missing pets give an empty list, so callers can iterate without
                                // a null check.
                                mapToDomain(
                                    it
                                )
                            } ?: listOf(),
                            passengers = data.allPassengerList?.data?.passengers?.let {
                                // Missing passengers give an empty list, the same as for pets.
                                mapToDomain(
                                    it
                                )
                            } ?: listOf()
                        )
                    ),
                    leadPassengers = SubPagePassengerSelection.ThisElementData.PassengerList(
                        type = data.leadPassengerList?.type ?: "",
                        data = SubPagePassengerSelection.ThisElementData.PassengerList.Data(
                            id = data.leadPassengerList?.data?.id ?: "",
                            passengerTitle = data.leadPassengerList?.data?.passengerTitle ?: "",
                            petTitle = data.leadPassengerList?.data?.petTitle ?: "",
                            leadPassengerIcon = data.leadPassengerList?.data?.leadPassengerIcon?.let {
                                // The lead-passenger list uses the same defaults as the
                                // all-passengers list, starting with an empty ImageSubModel() for
                                // a missing icon.
                                mapToDomain(it)
                            } ?: ImageSubModel(),
                            addNewPassengerButton = data.leadPassengerList?.data?.addNewPassengerButton?.let {
                                // A missing add-passenger button on the lead list becomes
                                // ButtonSubModel().
                                mapToDomain(it)
                            } ?: ButtonSubModel(),
                            addNewPetButton = data.leadPassengerList?.data?.addNewPetButton?.let {
                                // A missing add-pet button on the lead list becomes
                                // ButtonSubModel().
                                mapToDomain(it)
                            } ?: ButtonSubModel(),
                            pets = data.leadPassengerList?.data?.pets?.let {
                                // Missing pets on the lead list give an empty list.
                                mapToDomain(
                                    it
                                )
                            } ?: listOf(),
                            passengers = data.leadPassengerList?.data?.passengers?.let {
                                // Missing passengers on the lead list give an empty list.
                                mapToDomain(
                                    it
                                )
                            } ?: listOf()
                        )
                    ),
                    favoritePassengers = SubPagePassengerSelection.ThisElementData.PassengerList(
                        type = data.favoritePassengerList?.type ?: "",
                        data = SubPagePassengerSelection.ThisElementData.PassengerList.Data(
                            id = data.favoritePassengerList?.data?.id ?: "",
                            passengerTitle = data.favoritePassengerList?.data?.passengerTitle ?: "",
                            petTitle = data.favoritePassengerList?.data?.petTitle ?: "",
                            leadPassengerIcon = data.favoritePassengerList?.data?.leadPassengerIcon?.let {
                                // The favorite list follows the same defaults, with an empty
                                // ImageSubModel() for a missing icon.
                                mapToDomain(it)
                            } ?: ImageSubModel(),
                            addNewPassengerButton = data.favoritePassengerList?.data?.addNewPassengerButton?.let {
                                // A missing add-passenger button on the favorite list becomes
                                // ButtonSubModel().
                                mapToDomain(it)
                            } ?: ButtonSubModel(),
                            addNewPetButton = data.favoritePassengerList?.data?.addNewPetButton?.let {
                                // A missing add-pet button on the favorite list becomes
                                // ButtonSubModel().
                                mapToDomain(it)
                            } ?: ButtonSubModel(),
                            pets = data.favoritePassengerList?.data?.pets?.let {
                                // Missing pets on the favorite list give an empty list.
                                mapToDomain(
                                    it
                                )
                            } ?: listOf(),
                            passengers = data.favoritePassengerList?.data?.passengers?.let {
                                // Missing passengers on the favorite list give an empty list.
                                mapToDomain(
                                    it
                                )
                            } ?: listOf()
                        )
                    ),
                    alternateLeadPassengerButton = mapToDomain(data.alternateLeadButton),
                    selectedPax = mapToDomain(
                        data.selectedPassengers
                    ).toMutableList(),
                    selectedPet = mapToDomain(
                        data.selectedPets
                    ).toMutableList(),
                    keys = data.keys
                )
            )
        }
    }
}
