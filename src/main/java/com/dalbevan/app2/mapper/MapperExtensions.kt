package com.dalbevan.app2.mapper

import com.dalbevan.app2.models.domain.ErrorResponse
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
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
import com.dalbevan.app2.models.domain.element.submodels.LineItemSubModel
import com.dalbevan.app2.models.domain.element.submodels.SwitchSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextGroupSingleTextGroupSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextViewSubModel
import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.AirportSubModel
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.models.domain.element.submodels.DynamicPropertiesSubModel
import com.dalridex.model.response.Page
import com.dalridex.model.response.SuccessResponse
import com.dalridex.model.response.element.submodels.FlightLegItemLuggageInfoSubModel
import com.dalridex.model.response.element.submodels.PaymentSubModel
import com.dalridex.model.response.element.submodels.PetSubModel
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.models.domain.element.submodels.CalendarSubModel
import com.dalbevan.app2.models.domain.element.submodels.DateDecorationSubModel
import com.dalbevan.app2.models.domain.element.submodels.FlightSubModel
import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel
import com.dalbevan.app2.models.domain.element.submodels.ListOfElementsSubModel
import com.dalbevan.app2.models.domain.element.submodels.ListPaymentsSubModel
import com.dalbevan.app2.models.domain.element.submodels.PageMetaDataSubModel
import com.dalbevan.app2.models.domain.element.submodels.PageSubModel
import com.dalbevan.app2.models.domain.element.submodels.PassengerSubModel
import com.dalbevan.app2.models.domain.element.submodels.StepperSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextAttributesSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextGroupSubModel
import com.dalbevan.app2.models.domain.element.submodels.ValidationSubModel
import com.dalridex.model.response.SaveAirportResponseBody
import com.dalridex.model.response.element.TextGroupIconBodyDataClass
import com.dalridex.model.response.element.submodels.FlightAndIconImageSubModel
import com.dalridex.model.response.element.submodels.FlightLegItemPassengerInfoSubModel
import com.dalridex.model.response.element.submodels.IconListItemSubModel
import com.dalridex.model.response.element.submodels.InlineTextActionSubModel
import com.dalridex.model.response.element.submodels.KeyValueSubModel
import com.dalridex.model.response.element.submodels.NavigationItemSubModel
import com.dalridex.model.response.element.submodels.TitleAndDetailSubModel
import com.dalridex.model.response.element.submodels.TitleIconCopySubModel

/**
 * A null response or any missing field falls back to a default (empty string, false,
 * ImageSubModel(), empty list), so mapping never yields null.
 */
fun com.dalridex.model.response.ErrorResponse?.mapToDomain() = ErrorResponse(
    type = this?.data?.type ?: "",
    data = ErrorResponse.Data(
        id = this?.data?.data?.id ?: "",
        code = this?.data?.data?.code ?: "",
        requiredUserInteraction = this?.data?.data?.requiredUserInteraction ?: false,
        headline = this?.data?.data?.headline ?: "",
        image = (this?.data?.data?.image?.mapToDomain() ?: ImageSubModel()),
        copy = this?.data?.data?.copy ?: "",
        buttons = this?.data?.data?.buttons?.mapToDomain() ?: listOf()
    )
)

// Maps a response element to its domain element, with one branch per concrete element type.
@Suppress("UNCHECKED_CAST", "UNUSED_VALUE", "RemoveRedundantQualifierName")
fun com.dalridex.model.response.element.Element.mapToDomain(): Element {
    // Binding this to element lets every is-branch smart-cast it, so element.data has the concrete
    // data type of that response class. The when is an expression with no else branch, so the
    // compiler accepts it only while every subtype of the response Element hierarchy is covered; a
    // new response element type needs a branch here before the module builds. Branches are tested
    // top to bottom and the first matching is-check wins, so order matters only if one listed type
    // extends another.
    return when (val element = this) {
        is SubPageSelectPaymentDTO -> {
            // Most branches follow this pattern: the wire type string is copied unchanged onto the
            // domain element, and data is the smart-cast data block whose fields are copied or
            // mapped one by one. Here paymentOptions and both buttons are converted by their own
            // overloads, while selectionType, the cost caption and amount, and keys are passed on
            // exactly as they arrive.
            val type = element.type
            val data = element.data
            // Calls to mapToDomain on a sub-model are separate overloads for sub-models. This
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
                    paymentOptions = data.paymentOptions.mapToDomain(),
                    addCreditCardButton = data.addCreditCardButton.mapToDomain(),
                    checkOrWireTransferButton = data.checkOrWireTransferButton.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is SubPagePaymentDTO -> {
            // Both casts assume the nested mapping yields exactly that domain class:
            // availableCredits must map to ListCredits and legalCheckbox to
            // TextGroupCheckboxBodyCopyLink. If the response nests any other element type in
            // either field, the as cast throws ClassCastException and mapping of the whole page
            // fails, so these two fields must keep those types in the response.
            val type = element.type
            val data = element.data
            SubPagePayment(
                type = type,
                data = SubPagePayment.ThisElementData(
                    id = data.id,
                    availableCredits = data.availableCredits.mapToDomain() as ListCredits,
                    selectedPayments = data.selectedPayments.mapToDomain(),
                    paymentRulesTitle = data.paymentRulesTitle.mapToDomain(),
                    paymentRulesCopy = data.paymentRulesCopy.mapToDomain(),
                    legalCheckbox = data.legalCheckbox.mapToDomain() as TextGroupCheckboxBodyCopyLink,
                    keys = data.keys
                )
            )
        }
        is ListCreditsDTO -> {
            // Only credits is converted through another overload; id, the title and subtitle
            // strings and keys pass through unchanged, so this branch adds no defaults of its own.
            val type = element.type
            val data = element.data
            ListCredits(
                type = type,
                data = ListCredits.ThisElementData(
                    id = data.id,
                    creditsTitle = data.creditsTitle,
                    creditsSubtitle = data.creditsSubtitle,
                    credits = data.credits.mapToDomain(),
                    keys = data.keys
                )
            )
        }

        is CardDayOfFlightContactDTO -> {
            // Both form fields are mapped without a seed value. The passenger add/edit branch, by
            // contrast, passes the passenger's phone and email to its fields of the same names, so
            // text typed into these fields starts from whatever that overload uses when no value
            // is given.
            val type = element.type
            val data = element.data
            CardDayOfFlightContact(
                type = type,
                data = CardDayOfFlightContact.ThisElementData(
                    id = data.id,
                    title = data.title,
                    styleType = data.styleType,
                    subtitle = data.subtitle,
                    phoneFormField = data.phoneFormField.mapToDomain(),
                    emailFormField = data.emailFormField.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardPostBookingRequestDTO -> {
            // dismissable, image, button and textView are each converted by their own overloads.
            // The title, copy, the two post-submission strings and requestType are copied as raw
            // values, with no mapping or checking of requestType.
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
                    dismissable = data.dismissable.mapToDomain(),
                    image = data.image.mapToDomain(),
                    button = data.button.mapToDomain(),
                    textView = data.textView.mapToDomain(),
                    requestType = data.requestType,
                    keys = data.keys
                )
            )
        }

        is ListItemProfileDTO -> {
            // Profile rows carry only id, title, subtitle, keys and one mapped button; nothing
            // else in the response data block is read.
            val type = element.type
            val data = element.data
            ListItemProfile(
                type = type,
                data = ListItemProfile.ThisElementData(
                    id = data.id,
                    title = data.title,
                    subtitle = data.subtitle,
                    button = data.button.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardReservationDetailsDTO -> {
            // flight, items, the center icon, button and surfaceAction are mapped by the overload
            // for each response type. tripType, multiFlightCopy and date are copied unchanged, so
            // the domain card receives the date in whatever format the response used.
            val type = element.type
            val data = element.data
            CardReservationDetails(
                type = type, data = CardReservationDetails.ThisElementData(
                    id = data.id,
                    flight = data.flight.mapToDomain(),
                    tripType = data.tripType,
                    items = data.items.mapToDomain(),
                    multiFlightCopy = data.multiFlightCopy,
                    centerIconImage = data.centerIconImage.mapToDomain(),
                    date = data.date,
                    button = data.button.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }

        is CardPastFlightDTO -> {
            // This branch and the booked-flight status branch further down read the same twelve
            // fields in the same way. flightStatusFillColor and peakDayStatus are copied without
            // checks, so the domain card receives whatever colour and status values the response
            // sent.
            val type = element.type
            val data = element.data
            CardPastFlight(
                type = type, data = CardPastFlight.ThisElementData(
                    id = data.id,
                    flight = data.flight.mapToDomain(),
                    flightStatus = data.flightStatus,
                    flightStatusFillColor = data.flightStatusFillColor,
                    peakDayStatus = data.peakDayStatus,
                    centerIconImage = data.centerIconImage.mapToDomain(),
                    aircraftTypeLine1 = data.aircraftTypeLine1,
                    aircraftTypeLine2 = data.aircraftTypeLine2,
                    items = data.items.mapToDomain(),
                    button = data.button.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }

        is CardRequestedQuoteDTO -> {
            // Carries only the flight, the requested date with its fill colour, the center icon
            // and two actions. requestedDate is copied as received rather than parsed, so a
            // malformed date is not caught at this point.
            val type = element.type
            val data = element.data
            CardRequestedQuote(
                type = type, data = CardRequestedQuote.ThisElementData(
                    id = data.id,
                    flight = data.flight.mapToDomain(),
                    requestedDate = data.requestedDate,
                    requestedDateFillColor = data.requestedDateFillColor,
                    centerIconImage = data.centerIconImage.mapToDomain(),
                    button = data.button.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardAircraftDetailsDTO -> {
            // images, leftImage and rightImage are three separate mappings, as in the
            // flight-selection summary and image-carousel branches. The two side images therefore
            // stay outside the images field rather than being merged into it.
            val type = element.type
            val data = element.data
            CardAircraftDetails(
                type = type, data = CardAircraftDetails.ThisElementData(
                    id = data.id,
                    title = data.title,
                    headline = data.headline,
                    images = data.images.mapToDomain(),
                    leftImage = data.leftImage.mapToDomain(),
                    rightImage = data.rightImage.mapToDomain(),
                    items = data.items.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ButtonSingleCTAButtonDTO -> {
            // A wrapper around one button: only id, keys and the mapped button reach the domain
            // element.
            val type = element.type
            val data = element.data
            ButtonSingleCTAButton(
                type = type, data = ButtonSingleCTAButton.ThisElementData(
                    id = data.id,
                    button = data.button.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardAccordionHighMidPriorityAlertDTO -> {
            // The nested element is mapped before the card's constructor runs, so any exception
            // inside that nested mapping aborts this branch as well. isAccordionDisabled and
            // isExpandedByDefault are copied as the response sets them.
            val type = element.type
            val data = element.data
            CardAccordionHighMidPriorityAlert(
                type = type, data = CardAccordionHighMidPriorityAlert.ThisElementData(
                    id = data.id,
                    title = data.title,
                    image = data.image.mapToDomain(),
                    alertPriority = data.alertPriority,
                    dropDownImage = data.dropDownImage.mapToDomain(),
                    isAccordionDisabled = data.isAccordionDisabled,
                    isExpandedByDefault = data.isExpandedByDefault,
                    element = data.element.mapToDomain(),
                    keys = data.keys
                )
            )
        }

        is CardAircraftBookAgainDTO -> {
            // A reduced card: flight, center icon, button and surfaceAction are mapped, and no
            // dates or status fields are read.
            val type = element.type
            val data = element.data
            CardAircraftBookAgain(
                type = type, data = CardAircraftBookAgain.ThisElementData(
                    id = data.id,
                    flight = data.flight.mapToDomain(),
                    centerIconImage = data.centerIconImage.mapToDomain(),
                    button = data.button.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardAirportSearchDashboardDTO -> {
            // The departure and destination halves are mapped the same way, each with its own
            // title, subtitle, image and button. The trailing button belongs to neither half and
            // is mapped on its own.
            val type = element.type
            val data = element.data
            CardAirportSearchDashboard(
                type = type, data = CardAirportSearchDashboard.ThisElementData(
                    id = data.id,
                    departureTitle = data.departureTitle,
                    departureSubtitle = data.departureSubtitle,
                    departureImage = data.departureImage.mapToDomain(),
                    departureButton = data.departureButton.mapToDomain(),
                    destinationTitle = data.destinationTitle,
                    destinationSubtitle = data.destinationSubtitle,
                    destinationImage = data.destinationImage.mapToDomain(),
                    destinationButton = data.destinationButton.mapToDomain(),
                    button = data.button.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardEventsImageTitleHeadlineSubCopyLocationDateCTADTO -> {
            // title, headline and copy are copied, and image, button and surfaceAction are mapped.
            // No location or date field is read in this branch.
            val type = element.type
            val data = element.data
            CardEventsImageTitleHeadlineSubCopyLocationDateCTA(
                type = type, data = CardEventsImageTitleHeadlineSubCopyLocationDateCTA.ThisElementData(
                    id = data.id,
                    title = data.title,
                    headline = data.headline,
                    copy = data.copy,
                    image = data.image.mapToDomain(),
                    button = data.button.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardFlightDealDTO -> {
            // The widest card branch. dealId, price, additionalFeesText, the disclaimer and the
            // savings title are copied without formatting, while flightDealTypeIcon, priceIcons
            // and centerIconImage are mapped separately, each by its own overload.
            val type = element.type
            val data = element.data
            CardFlightDeal(
                type = type, data = CardFlightDeal.ThisElementData(
                    id = data.id,
                    dealId = data.dealId,
                    flight = data.flight.mapToDomain(),
                    aircraftTypeTitle = data.aircraftTypeTitle,
                    aircraftTypeLine1 = data.aircraftTypeLine1,
                    aircraftTypeLine2 = data.aircraftTypeLine2,
                    paxAvailabilityLine1 = data.paxAvailabilityLine1,
                    paxAvailabilityLine2 = data.paxAvailabilityLine2,
                    price = data.price,
                    additionalFeesText = data.additionalFeesText,
                    estimatedPriceDisclaimerText = data.estimatedPriceDisclaimerText,
                    savingsTitle = data.savingsTitle,
                    flightDealTypeIcon = data.flightDealTypeIcon.mapToDomain(),
                    priceIcons = data.priceIcons.mapToDomain(),
                    centerIconImage = data.centerIconImage.mapToDomain(),
                    button = data.button.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardFlightItinerarySummaryDTO -> {
            // Every departure, arrival and duration field is copied unchanged. Nothing here
            // derives totalFlightTime from the departure and arrival times, so the three values
            // are only as consistent as the response makes them.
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
                    departureImage = data.departureImage.mapToDomain(),
                    arrivalImage = data.arrivalImage.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardFlightSelectionSummaryDTO -> {
            // items and the three image fields are mapped. The fleet title, both aircraft lines
            // and the two availability fields are copied unchanged.
            val type = element.type
            val data = element.data
            CardFlightSelectionSummary(
                type = type, data = CardFlightSelectionSummary.ThisElementData(
                    id = data.id,
                    items = data.items.mapToDomain(),
                    leftImage = data.leftImage.mapToDomain(),
                    rightImage = data.rightImage.mapToDomain(),
                    images = data.images.mapToDomain(),
                    fleetTitle = data.fleetTitle,
                    aircraftTypeLine1 = data.aircraftTypeLine1,
                    aircraftTypeLine2 = data.aircraftTypeLine2,
                    paxAvailabilityTitle = data.paxAvailabilityTitle,
                    paxAvailability = data.paxAvailability,
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardHeadlineSearchSelectCTADismissMultiSelectDTO -> {
            // Apart from maxSelectable, this branch reads the same fields as the single-select
            // branch below, so a field added to one response type usually needs its own line in
            // both. maxSelectable is copied without any range check.
            val type = element.type
            val data = element.data
            CardHeadlineSearchSelectCTADismissMultiSelect(
                type=type, data = CardHeadlineSearchSelectCTADismissMultiSelect.ThisElementData(
                    id = data.id,
                    searchCardType = data.searchCardType,
                    headline = data.headline,
                    dismissable = data.dismissable.mapToDomain(),
                    button = data.button.mapToDomain(),
                    searchField = data.searchField.mapToDomain(),
                    items = data.items.mapToDomain(),
                    maxSelectable = data.maxSelectable,
                    keys = data.keys
                )
            )
        }
        is CardHeadlineSearchSelectCTADismissSingleSelectDTO -> {
            // Has no maxSelectable. searchField, items, button and dismissable are mapped exactly
            // as in the multi-select branch above.
            val type = element.type
            val data = element.data
            CardHeadlineSearchSelectCTADismissSingleSelect(
                type=type, data = CardHeadlineSearchSelectCTADismissSingleSelect.ThisElementData(
                    id = data.id,
                    searchCardType = data.searchCardType,
                    headline = data.headline,
                    dismissable = data.dismissable.mapToDomain(),
                    button = data.button.mapToDomain(),
                    searchField = data.searchField.mapToDomain(),
                    items = data.items.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardImageBodyCopyMiniAPPONLYDTO -> {
            // The smallest image card: copy is copied, while image and surfaceAction are mapped.
            val type = element.type
            val data = element.data
            CardImageBodyCopyMiniAPPONLY(
                type = type, data = CardImageBodyCopyMiniAPPONLY.ThisElementData(
                    id = data.id,
                    copy = data.copy,
                    image = data.image.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardImageCarouselHeadlineSubcopyCTADTO -> {
            // leftImage, rightImage and images are mapped separately, as in the aircraft-details
            // branch. headline and copy are copied unchanged.
            val type = element.type
            val data = element.data
            CardImageCarouselHeadlineSubcopyCTA(
                type = type, data = CardImageCarouselHeadlineSubcopyCTA.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    copy = data.copy,
                    leftImage = data.leftImage.mapToDomain(),
                    rightImage = data.rightImage.mapToDomain(),
                    images = data.images.mapToDomain(),
                    button = data.button.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardImageHeadlineIconsSubCopyListCTA -> {
            // The response type tested here has the same simple name as the domain class and is
            // imported under that name. The domain class is therefore written with its full
            // package name; without the qualifier the name would refer to the response class
            // instead.
            val type = element.type
            val data = element.data
            com.dalbevan.app2.models.domain.element.CardImageHeadlineIconsSubCopyListCTA(
                type = type, data = com.dalbevan.app2.models.domain.element.CardImageHeadlineIconsSubCopyListCTA.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    subtitle = data.subtitle,
                    copy = data.copy,
                    image = data.image.mapToDomain(),
                    items = data.items.mapToDomain(),
                    button = data.button.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardImageHeadlineSubCopySpecsAPPONLYDTO -> {
            // headline and subtitle are copied, while image, items and surfaceAction are mapped.
            // There is no copy text or button in this card.
            val type = element.type
            val data = element.data
            CardImageHeadlineSubCopySpecsAPPONLY(
                type = type, data = CardImageHeadlineSubCopySpecsAPPONLY.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    subtitle = data.subtitle,
                    image = data.image.mapToDomain(),
                    items = data.items.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardImageTitleHeadlineCTADTO -> {
            // headline, title and copy are three distinct strings of one type, so the compiler
            // cannot catch a mix-up between them. The argument names must match field for field.
            val type = element.type
            val data = element.data
            CardImageTitleHeadlineCTA(
                type = type, data = CardImageTitleHeadlineCTA.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    title = data.title,
                    copy = data.copy,
                    image = data.image.mapToDomain(),
                    button = data.button.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardLowPriorityAlertNotificationsDTO -> {
            // buttonOne and buttonTwo are mapped independently, and dismissible, copyTextView,
            // image and surfaceAction each go through their own overloads. Only title is copied as
            // a raw string.
            val type = element.type
            val data = element.data
            CardLowPriorityAlertNotifications(
                type = type, data = CardLowPriorityAlertNotifications.ThisElementData(
                    id = data.id,
                    dismissible = data.dismissible.mapToDomain(),
                    title = data.title,
                    copyTextView = data.copyTextView.mapToDomain(),
                    image = data.image.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    buttonOne = data.buttonOne.mapToDomain(),
                    buttonTwo = data.buttonTwo.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardNumberPickerDTO -> {
            // headline, dismissable, numberPicker and button make up the whole picker card.
            // dismissable is mapped rather than copied, so it arrives as a domain object.
            val type = element.type
            val data = element.data
            CardNumberPicker(
                type=type, data = CardNumberPicker.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    dismissable = data.dismissable.mapToDomain(),
                    numberPicker = data.numberPicker.mapToDomain(),
                    button = data.button.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardPriceBreakdownDTO -> {
            // lineItems, priceItems, paymentItems and holdItems are four separately mapped fields.
            // Nothing here sums or cross-checks the price items, so any total comes only from the
            // response.
            val type = element.type
            val data = element.data
            CardPriceBreakdown(
                type = type, data = CardPriceBreakdown.ThisElementData(
                    id = data.id,
                    title = data.title,
                    styleType = data.styleType,
                    lineItems = data.lineItems.mapToDomain(),
                    priceItems = data.priceItems.mapToDomain(),
                    paymentItemsTitle = data.paymentItemsTitle,
                    paymentItems = data.paymentItems.mapToDomain(),
                    holdItems = data.holdItems.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardPrivateFlightSearchResultDTO -> {
            // resultId, the prices and the disclaimers are copied unchanged, including
            // crossOutPrice. aircraftImage, icons, fuelStopIcon, button and surfaceAction are
            // mapped, and fuelStopText stays separate from its icon.
            val type = element.type
            val data = element.data
            CardPrivateFlightSearchResult(
                type=type, data = CardPrivateFlightSearchResult.ThisElementData(
                    id = data.id,
                    resultId = data.resultId,
                    aircraftImage = data.aircraftImage.mapToDomain(),
                    fleetTitle = data.fleetTitle,
                    aircraftTypeLine1 = data.aircraftTypeLine1,
                    aircraftTypeLine2 = data.aircraftTypeLine2,
                    paxAvailabilityTitle = data.paxAvailabilityTitle,
                    paxAvailability = data.paxAvailability,
                    icons = data.icons.mapToDomain(),
                    reservationType = data.reservationType,
                    price = data.price,
                    crossOutPrice = data.crossOutPrice,
                    taxesAndFeesDisclaimer = data.taxesAndFeesDisclaimer,
                    estimatedDisclaimer = data.estimatedDisclaimer,
                    fuelStopText = data.fuelStopText,
                    fuelStopIcon = data.fuelStopIcon.mapToDomain(),
                    button = data.button.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardRequestedBookedFlightStatusCardDTO -> {
            // Reads the same fields, mapped the same way, as the past-flight branch above.
            val type = element.type
            val data = element.data
            CardRequestedBookedFlightStatusCard(
                type = type, data = CardRequestedBookedFlightStatusCard.ThisElementData(
                    id = data.id,
                    flight = data.flight.mapToDomain(),
                    flightStatus = data.flightStatus,
                    flightStatusFillColor = data.flightStatusFillColor,
                    peakDayStatus = data.peakDayStatus,
                    centerIconImage = data.centerIconImage.mapToDomain(),
                    aircraftTypeLine1 = data.aircraftTypeLine1,
                    aircraftTypeLine2 = data.aircraftTypeLine2,
                    items = data.items.mapToDomain(),
                    button = data.button.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardSnackBarDTO -> {
            // Only id, copy and keys are carried over from the data block.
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
            // No id is passed in this branch. status, availability, both prices and the property
            // texts are copied unchanged, and only image, button and surfaceAction are mapped.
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
                    image = data.image.mapToDomain(),
                    button = data.button.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardThreeOptionPickerDTO -> {
            // items is mapped as a whole with no check on its size, so the domain picker holds as
            // many options as the response sends.
            val type = element.type
            val data = element.data
            CardThreeOptionPicker(
                type=type, data = CardThreeOptionPicker.ThisElementData(
                    id = data.id,
                    headline = data.headline,
                    dismissable = data.dismissable.mapToDomain(),
                    items = data.items.mapToDomain(),
                    button = data.button.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CarouselDotsAPPONLYDTO -> {
            // showPageControl is copied, and elements is mapped before the carousel is built, so
            // every child is converted first.
            val type = element.type
            val data = element.data
            CarouselDotsAPPONLY(
                type = type, data = CarouselDotsAPPONLY.ThisElementData(
                    id = data.id,
                    showPageControl = data.showPageControl,
                    elements = data.elements.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CarouselLikeDislikeDTO -> {
            // likeButton and dislikeButton are mapped separately from elements. Nothing in this
            // mapping ties either button to a particular child.
            val type = element.type
            val data = element.data
            CarouselLikeDislike(
                type=type, data = CarouselLikeDislike.ThisElementData(
                    id = data.id,
                    likeButton = data.likeButton.mapToDomain(),
                    dislikeButton = data.dislikeButton.mapToDomain(),
                    elements = data.elements.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CarouselListDTO -> {
            // The list, line and stack carousel branches are mapped identically: only id, the
            // mapped elements and keys.
            val type = element.type
            val data = element.data
            CarouselList(
                type = type, data = CarouselList.ThisElementData(
                    id = data.id,
                    elements = data.elements.mapToDomain(),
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
                    elements = data.elements.mapToDomain(),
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
                    elements = data.elements.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ContainerBackdropAPPONLYDTO -> {
            // spacerTypeTop and spacerTypeBottom are copied unchanged, as in the other container
            // branches. The single nested element is mapped before the backdrop is built.
            val type = element.type
            val data = element.data
            ContainerBackdropAPPONLY(
                type = type, data = ContainerBackdropAPPONLY.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    headline = data.headline,
                    subtitle = data.subtitle,
                    button = data.button.mapToDomain(),
                    element = data.element.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ContainerEmptyDTO -> {
            // Holds one mapped nested element plus the two spacer types and canContainDismissable,
            // all copied unchanged. It adds no text of its own.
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
            // Like the empty container, but with a headline, copy and a mapped button alongside
            // the nested element.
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
                    button = data.button.mapToDomain(),
                    element = data.element.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ContainerHeadlineSubCopyImageCTAVerticalDTO -> {
            // Adds a mapped image to the fields of the previous container; everything else is
            // handled the same way.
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
                    image = data.image.mapToDomain(),
                    button = data.button.mapToDomain(),
                    element = data.element.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ContainerMultiLegTripFlightSummaryDTO -> {
            // title and copy are copied. button, dropDownImage and the child elements are mapped.
            val type = element.type
            val data = element.data
            ContainerMultiLegTripFlightSummary(
                type = type, data = ContainerMultiLegTripFlightSummary.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    title = data.title,
                    copy = data.copy,
                    button = data.button.mapToDomain(),
                    dropDownImage = data.dropDownImage.mapToDomain(),
                    elements = data.elements.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ContainerRoundTripFlightSummaryDTO -> {
            // Unlike the multi-leg summary, this branch also maps a flight, a center icon and a
            // deal-type icon alongside its elements, and it has no copy text.
            val type = element.type
            val data = element.data
            ContainerRoundTripFlightSummary(
                type = type, data = ContainerRoundTripFlightSummary.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    title = data.title,
                    button = data.button.mapToDomain(),
                    dropDownImage = data.dropDownImage.mapToDomain(),
                    centerIconImage = data.centerIconImage.mapToDomain(),
                    flightDealTypeIcon = data.flightDealTypeIcon.mapToDomain(),
                    flight = data.flight.mapToDomain(),
                    elements = data.elements.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ContainerSearchResultsPageDTO -> {
            // No id is passed. page is mapped by its own overload, so converting this container
            // also converts everything the nested page holds.
            val type = element.type
            val data = element.data
            ContainerSearchResultsPage(
                type = type, data = ContainerSearchResultsPage.ThisElementData(
                    title = data.title,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    subtitle = data.subtitle,
                    page = data.page.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ContainerSubNavDTO -> {
            // defaultIndex is copied without being checked against the size of items. An index
            // past the end, or an empty items list, reaches the domain model unchanged.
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
                    items = data.items.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ContainerVerticalSpacerDTO -> {
            // spacerType sits alongside spacerTypeTop and spacerTypeBottom, and all three are
            // copied unchanged.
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
            // maxCharactersAllowed is passed through unchanged. This branch applies no length
            // limit to fieldCopy or the placeholder itself.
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
            val type = element.type
            val data = element.data
            val isOptional = data.isOptional
            // items is passed through without mapping, so its type must be accepted unchanged by
            // both the response and domain models. conditionalDropDowns goes through the recursive
            // ConditionalDropdown list overload further down, which maps nested dropdowns to any
            // depth.
            FormFieldTitleDropDown(
                type = type, data = FormFieldTitleDropDown.ThisElementData(
                    id = data.id,
                    style = data.style,
                    title = data.title,
                    subtitle = data.subtitle,
                    fieldCopy = data.fieldCopy,
                    placeholder = data.placeholder,
                    items = data.items,
                    formInlineCTA = data.formInlineCTA.mapToDomain(),
                    conditionalDropDowns = data.conditionalDropDowns.mapToDomain(),
                    keys = data.keys,
                    webToCaseAssociatedData = data.webToCaseAssociatedData.map {
                        // Each associated entry becomes a WebToCaseData that holds only flightId
                        // and reservationId. Order is kept, and an empty list maps to an empty
                        // list.
                        FormFieldTitleDropDown.ThisElementData.WebToCaseData(
                            flightId = it.flightId,
                            reservationId = it.reservationId
                        )
                    }
                )
            )
        }
        is FormFieldTitleFreeTypeDTO -> {
            // The data block is converted by a separate overload on its own data type rather than
            // field by field here, so changes to this element's fields belong in that overload.
            FormFieldTitleFreeType(
                type = element.type,
                data = element.data.mapToDomain()
            )
        }
        is ImageDTO -> {
            // Reads element.data directly instead of through locals. image is mapped, while id,
            // height and keys are copied unchanged.
            Image(
                type = element.type, data = Image.ThisElementData(
                    image = element.data.image.mapToDomain(),
                    id = element.data.id,
                    height = element.data.height,
                    keys = element.data.keys
                )
            )
        }
        is ImagePlaneFrontLeftDTO -> {
            // Both plane image branches carry only id, the mapped image and keys.
            val type = element.type
            val data = element.data
            ImagePlaneFrontLeft(
                type = type, data = ImagePlaneFrontLeft.ThisElementData(
                    id = data.id,
                    image = data.image.mapToDomain(),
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
                    image = data.image.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ListAccordionCTAHeadlineSubCopyDTO -> {
            // No id is passed. dropDownImage and expandedBody are mapped, and isExpandedByDefault
            // carries over the response's initial expanded state.
            val type = element.type
            val data = element.data
            ListAccordionCTAHeadlineSubCopy(
                type = type, data = ListAccordionCTAHeadlineSubCopy.ThisElementData(
                    title = data.title,
                    isExpandedByDefault = data.isExpandedByDefault,
                    dropDownImage = data.dropDownImage.mapToDomain(),
                    expandedBody = data.expandedBody.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ListCTAIconHeadlineDTO -> {
            // title is copied, while image and button are mapped.
            val type = element.type
            val data = element.data
            ListCTAIconHeadline(
                type = type, data = ListCTAIconHeadline.ThisElementData(
                    id = data.id,
                    title = data.title,
                    image = data.image.mapToDomain(),
                    button = data.button.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ListItemTitleIconBodyDTO -> {
            // title is copied as a plain string, while subtitleTextView, image and surfaceAction
            // go through mapping overloads.
            val type = element.type
            val data = element.data
            ListItemTitleIconBody(
                type = type, data = ListItemTitleIconBody.ThisElementData(
                    id = data.id,
                    title = data.title,
                    subtitleTextView = data.subtitleTextView.mapToDomain(),
                    image = data.image.mapToDomain(),
                    surfaceAction = data.surfaceAction.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is NavigationSectionToggleThreeDTO -> {
            // The three-way toggle here and the two-way toggle below are mapped identically.
            // Neither checks that defaultIndex falls inside items, or that items holds three or
            // two entries.
            val type = element.type
            val data = element.data
            NavigationSectionToggleThree(
                type = type, data = NavigationSectionToggleThree.ThisElementData(
                    id = data.id,
                    canContainDismissable = data.canContainDismissable,
                    defaultIndex = data.defaultIndex,
                    items = data.items.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is NavigationSectionToggleTwoDTO -> {
            val type = element.type
            val data = element.data
            NavigationSectionToggleTwo(
                type = type, data = NavigationSectionToggleTwo.ThisElementData(
                    id = data.id,
                    canContainDismissable = data.canContainDismissable,
                    defaultIndex = data.defaultIndex,
                    items = data.items.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is StepperHeadlineNumberDTO -> {
            // No id is passed. Only headline, the mapped numberPicker and keys are carried.
            val type = element.type
            val data = element.data
            StepperHeadlineNumber(
                type = type, data = StepperHeadlineNumber.ThisElementData(
                    headline = data.headline,
                    numberPicker = data.numberPicker.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is SubPageAirportSearchSubPageDTO -> {
            // savedAirports, recentlySearchedAirports and nearbyAirports are mapped separately. An
            // airport present in two lists is converted once for each list. The same three lists
            // appear in the saved-airport ApiResult mapper further down.
            val type = element.type
            val data = element.data
            SubPageAirportSearchSubPage(
                type = type, data = SubPageAirportSearchSubPage.ThisElementData(
                    id = data.id,
                    searchFormViewModel = data.searchFormViewModel.mapToDomain(),
                    homeImage = data.homeImage.mapToDomain(),
                    deleteImage = data.deleteImage.mapToDomain(),
                    pinImage = data.pinImage.mapToDomain(),
                    title = data.title,
                    emptyAirportListsCopy = data.emptyAirportListsCopy,
                    savedAirportsInstructions = data.savedAirportsInstructions,
                    savedAirportsHeader = data.savedAirportsHeader,
                    recentlySearchedAirportsHeader = data.recentlySearchedAirportsHeader,
                    highDensityCopy = data.highDensityCopy,
                    conditionalCopy = data.conditionalCopy,
                    savedAirports = data.savedAirports.mapToDomain(),
                    recentlySearchedAirports = data.recentlySearchedAirports.mapToDomain(),
                    nearbyAirports = data.nearbyAirports.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is SubPageAlternateAirportsDTO -> {
            // highDensityCopy and conditionalCopy are copied alongside the mapped airports.
            val type = element.type
            val data = element.data
            SubPageAlternateAirports(
                type = type, data = SubPageAlternateAirports.ThisElementData(
                    id = data.id,
                    title = data.title,
                    highDensityCopy = data.highDensityCopy,
                    conditionalCopy = data.conditionalCopy,
                    airports = data.airports.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is SubPageDatePickerDTO -> {
            // calendarData and button are mapped by their own overloads. The instructions, the two
            // selected dates and dateDecorationCopy are copied as received.
            val type = element.type
            val data = element.data
            SubPageDatePicker(
                type = type, data = SubPageDatePicker.ThisElementData(
                    id = data.id,
                    title = data.title,
                    calendarData = data.calendarData.mapToDomain(),
                    dateDecorationCopy = data.dateDecorationCopy,
                    departureDateInstructions = data.departureDateInstructions,
                    destinationDateInstructions = data.destinationDateInstructions,
                    departureDateSelected = data.departureDateSelected,
                    destinationDateSelected = data.destinationDateSelected,
                    button = data.button.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is SubPagePassengerPickerDTO -> {
            // button, passengerListItem and petListItem may be null. With ?.let a missing one
            // stays null in the domain model instead of getting a default. The two list items go
            // through the PassengerListItem and PetListItem overloads below.
            val type = element.type
            val data = element.data
            SubPagePassengerPicker(
                type=type, data = SubPagePassengerPicker.ThisElementData(
                    id = data.id,
                    title = data.title,
                    button = data.button?.let { it.mapToDomain() },
                    canContainDismissable = data.canContainDismissable,
                    passengerListItem = data.passengerListItem?.let { it.mapToDomain() },
                    petListItem = data.petListItem?.let { it.mapToDomain() },
                    subtitle = data.subtitle,
                    keys = data.keys
                )
            )
        }
        is TextGroupCheckboxBodyCopyLinkDTO -> {
            // selected is always false for a checkbox that arrives as its own element. The title
            // and copy groups are rebuilt inline as TextGroupSingleTextGroupSubModel, with only
            // their text attributes mapped.
            val type = element.type
            val data = element.data
            TextGroupCheckboxBodyCopyLink(
                type=type, data = TextGroupCheckboxBodyCopyLink.ThisElementData(
                    id = data.id,
                    titleTextGroup = TextGroupSingleTextGroupSubModel(
                        title = data.titleTextGroup.title,
                        styleType = data.titleTextGroup.styleType,
                        alignmentState = data.titleTextGroup.alignmentState,
                        textAttributes = data.titleTextGroup.textAttributes.mapToDomain()
                    ),
                    copyTextGroup = TextGroupSingleTextGroupSubModel(
                        title = data.copyTextGroup.title,
                        styleType = data.copyTextGroup.styleType,
                        alignmentState = data.copyTextGroup.alignmentState,
                        textAttributes = data.copyTextGroup.textAttributes.mapToDomain()
                    ),
                    selected = false,
                    keys = data.keys
                )
            )
        }
        is TextGroupContextualGreetingMessageDTO -> {
            // morning, afternoon and evening are three separate strings copied as received. This
            // branch does not choose one by time of day.
            val type = element.type
            val data = element.data
            TextGroupContextualGreetingMessage(
                type=type, data = TextGroupContextualGreetingMessage.ThisElementData(
                    id = data.id,
                    morning = data.morning,
                    afternoon = data.afternoon,
                    evening = data.evening,
                    copy = data.copy,
                    button = data.button.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is TextGroupDoubleIconCTAsDTO -> {
            // No id is passed. buttons is mapped as a whole and not checked for a count of two.
            val type = element.type
            val data = element.data
            TextGroupDoubleIconCTAs(
                type=type, data = TextGroupDoubleIconCTAs.ThisElementData(
                    title = data.title,
                    buttons = data.buttons.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is TextGroupIconBodyDTO -> {
            // The data block has a type field of its own. It is copied into the inner data
            // separately from the outer element type, and both are kept.
            val type = element.type
            val data = element.data
            TextGroupIconBody(
                type=type, data = TextGroupIconBody.ThisElementData(
                    id = data.id,
                    type = data.type,
                    image = data.image.mapToDomain(),
                    titleTextView = data.titleTextView.mapToDomain(),
                    bodyTextView = data.bodyTextView.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is TextGroupImageTextDTO -> {
            // title is copied, and image is the only mapped field.
            val type = element.type
            val data = element.data
            TextGroupImageText(
                type = type, data = TextGroupImageText.ThisElementData(
                    id = data.id,
                    title = data.title,
                    image = data.image.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is TextGroupSingleTextGroupDTO -> {
            // Reads element.data without locals. The fields are the same as the inline title and
            // copy groups of the checkbox branch, plus id and keys.
            TextGroupSingleTextGroup(
                type = element.type,
                data = TextGroupSingleTextGroup.ThisElementData(
                    id = element.data.id,
                    title = element.data.title,
                    styleType = element.data.styleType,
                    alignmentState = element.data.alignmentState,
                    textAttributes = element.data.textAttributes.mapToDomain(),
                    keys = element.data.keys
                )
            )
        }
        is TextGroupbodycopylinkDTO -> {
            // copy and alignmentState are copied, and textAttributes is the only mapped field.
            val type = element.type
            val data = element.data
            TextGroupbodycopylink(
                type=type, data = TextGroupbodycopylink.ThisElementData(
                    id = data.id,
                    copy = data.copy,
                    alignmentState = data.alignmentState,
                    textAttributes = data.textAttributes.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is TextGroupbodycopysubcopyDTO -> {
            // Has no text attributes, so every field is copied as received.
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
            // The luggage list overload further down builds this same domain type inline without
            // passing keys. Items arriving as their own element carry the response keys, but items
            // reached through a luggage editor do not.
            val type = element.type
            val data = element.data
            ImageTitleSubtitleStepperListItemView(
                type=type, data = ImageTitleSubtitleStepperListItemView.ThisElementData(
                    id = data.id,
                    title = data.title,
                    subtitle = data.subtitle,
                    codeValue = data.codeValue,
                    image = data.image.mapToDomain(),
                    stepper = data.stepper.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is ContainerTripLuggageEditorDTO -> {
            // infoIcon, maxLuggageAlert and the per-leg luggage list are mapped. The title,
            // subtitle and spacer types are copied.
            val type = element.type
            val data = element.data
            ContainerTripLuggageEditor(
                type=type, data = ContainerTripLuggageEditor.ThisElementData(
                    id = data.id,
                    spacerTypeTop = data.spacerTypeTop,
                    spacerTypeBottom = data.spacerTypeBottom,
                    title = data.title,
                    infoIcon = data.infoIcon.mapToDomain(),
                    subtitle = data.subtitle,
                    maxLuggageAlert = data.maxLuggageAlert.mapToDomain(),
                    listOfLuggageInfoForAllLegs = data.listOfLuggageInfoForAllLegs.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is SubPageFlightSearchDTO -> {
            // legs, the three search forms and their analytics go through dedicated overloads. The
            // one-way and round-trip form overloads accept a null form. The multi-leg form
            // overload and the legs overload use !!, so a missing multi-leg form, missing
            // multi-leg leg data, or a null legs list or entry throws NullPointerException.
            val type = element.type
            val data = element.data
            SubPageFlightSearch(
                type=type, data = SubPageFlightSearch.ThisElementData(
                    defaultIndex = data.defaultIndex,
                    id = data.id,
                    key = data.key,
                    legs = data.legs.mapToDomain(),
                    multiLegFlightSearchForm = data.multiLegFlightSearchForm.mapToDomain(),
                    multiLegTitle = data.multiLegTitle,
                    multiLegActionAnalytics = data.multiLegActionAnalytics.mapToDomain(),
                    oneWayFlightSearchForm = data.oneWayFlightSearchForm.mapToDomain(),
                    oneWayTitle = data.oneWayTitle,
                    oneWayActionAnalytics = data.oneWayActionAnalytics.mapToDomain(),
                    roundTripFlightSearchForm = data.roundTripFlightSearchForm.mapToDomain(),
                    roundTripTitle = data.roundTripTitle,
                    roundTripActionAnalytics = data.roundTripActionAnalytics.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is CardTextGroupIconBodyDTO -> {
            // textGroups is mapped as a whole. The TextGroupIconBodyDataClass list overload
            // further down keeps only id, type, image and title text view of each entry.
            val type = element.type
            val data = element.data
            CardTextGroupIconBody(
                type=type, data = CardTextGroupIconBody.ThisElementData(
                    id = data.id,
                    title = data.title,
                    textGroups = data.textGroups.mapToDomain(),
                    keys = data.keys
                )
            )
        }

        is ContainerTripPassengerEditorDTO -> {
            // maxNumberOfPassengers is copied without being checked against the passengers that
            // each leg already selects.
            val type = element.type
            val data = element.data
            ContainerTripPassengerEditor(
                type=type, data = ContainerTripPassengerEditor.ThisElementData(
                    id = data.id,
                    title = data.title,
                    subtitle = data.subtitle,
                    maxNumberOfPassengers = data.maxNumberOfPassengers,
                    leadPassengerIcon = data.leadPassengerIcon.mapToDomain(),
                    listOfPassengerInfoForEachLeg = data.listOfPassengerInfoForEachLeg.mapToDomain(),
                    keys = data.keys
                )
            )
        }

        is TextGroupWithHiddenContentDTO -> {
            // lineItem is built inline, mapping leftItem and rightItem the same way the
            // LineItemSubModel list overload does for each of its entries.
            val type = element.type
            val data = element.data
            TextGroupWithHiddenContent(
                type = type, data = TextGroupWithHiddenContent.ThisElementData(
                    id = data.id,
                    lineItem = LineItemSubModel(
                        leftItem = data.lineItem.leftItem.mapToDomain(),
                        rightItem = data.lineItem.rightItem.mapToDomain(),
                    ),
                    leadingIcon = data.leadingIcon.mapToDomain(),
                    hiddenContent = data.hiddenContent.mapToDomain(),
                    keys = data.keys
                )
            )
        }

        is CardPriceRangeDTO -> {
            // Every field is copied as received; nothing is mapped.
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
            // Same fields as ContainerSubNav, and defaultIndex is likewise left unchecked against
            // items.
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
                    items = data.items.mapToDomain(),
                    keys = data.keys
                )
            )
        }

        is HeaderViewDTO -> {
            // leftButton, rightButton and embeddedView are optional. The ?. calls keep a missing
            // one null in the domain header rather than substituting a default.
            val type = element.type
            val data = element.data
            HeaderView(
                type=type, data = HeaderView.ThisElementData(
                    id = data.id,
                    title = data.title,
                    subtitle = data.subtitle,
                    styleType = data.styleType,
                    leftButton = data.leftButton?.let { it.mapToDomain() },
                    rightButton = data.rightButton?.let { it.mapToDomain() },
                    embeddedView = data.embeddedView?.mapToDomain(),
                    keys = data.keys
                )
            )
        }


        is SubPagePassengerAddEditDTO -> {
            // The prefix and suffix dropdowns are built inline with empty type, id, subtitle and
            // fieldCopy, a default ButtonSubModel and no conditional dropdowns, and they take this
            // page's keys. Each dropdown's title is the passenger's stored prefix or suffix, so
            // the current value shows as the title. The name, phone and email fields are seeded
            // from the passenger. A blank birth-date fieldCopy is turned into null by ifBlank, so
            // it seeds an empty string. The weight is converted with toString, so a weight of 150
            // becomes the text 150.
            val type = element.type
            val data = element.data
            SubPagePassengerAddEdit(
                type=type, data = SubPagePassengerAddEdit.ThisElementData(
                    id = data.id,
                    passenger = data.passenger.mapToDomain(),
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
                            formInlineCTA = ButtonSubModel(),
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
                            formInlineCTA = ButtonSubModel(),
                            id = "",
                            subtitle = "",
                            webToCaseAssociatedData = emptyList()
                        )
                    ),
                    firstNameFormField = data.firstNameFormField.mapToDomain(data.passenger.firstName),
                    middleNameFormField = data.middleNameFormField.mapToDomain(data.passenger.middleName),
                    lastNameFormField = data.lastNameFormField.mapToDomain(data.passenger.lastName),
                    birthDateFormField = data.birthDateFormField.mapToDomain(data.birthDateFormField.fieldCopy.ifBlank { null }),
                    weightFormField = data.weightFormField.mapToDomain(data.passenger.weight.toString()),
                    switchTextGroup = data.switchTextGroup.mapToDomain(),
                    toggle = SwitchSubModel(isSelected = data.passenger.isFavPassenger),
                    dayOfTravelTitle = data.dayOfTravelTitle,
                    dayOfTravelSubtitle = data.dayOfTravelSubtitle,
                    phoneFormField = data.phoneFormField.mapToDomain(data.passenger.phone),
                    emailFormField = data.emailFormField.mapToDomain(data.passenger.email),
                    leadPassengers = data.leadPassengers.mapToDomain(),
                    removeButton = data.removeButton.mapToDomain(),
                    alternateLeadButton = data.alternateLeadButton.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is SubPagePetAddEditDTO -> {
            // The response's removeButton is passed to the domain parameter named model.
            val type = element.type
            val data = element.data
            // When the response has no pet, pet maps to null and petType falls back to an empty
            // string. The name, weight, age and type text fields take fieldCopy from their own
            // form field DTO, not from the pet. The service-animal and hypoallergenic checkboxes
            // are built inline rather than through the TextGroupCheckboxBodyCopyLinkDTO branch.
            // Their type is this page's element.type rather than a checkbox type, they keep the
            // response's isPreselected, and they reuse this page's keys. Each affinity checkbox
            // receives the pet's matching flag, which is null when no pet is present. The favorite
            // switch copies isSelected from the response toggle.
            SubPagePetAddEdit(
                type = type, data = SubPagePetAddEdit.ThisElementData(
                    id = data.id,
                    pet = data.pet?.let{ it.mapToDomain() },
                    petInfoTitle = data.petInfoTitle,
                    nameFormField = data.nameFormField.mapToDomain(data.nameFormField.fieldCopy),
                    weightFormField = data.weightFormField.mapToDomain(data.weightFormField.fieldCopy),
                    ageFormField = data.ageFormField.mapToDomain(data.ageFormField.fieldCopy),
                    switchTextGroup = data.switchTextGroup.mapToDomain(),
                    isFavoriteToggle = SwitchSubModel(
                        isSelected = data.isFavoriteToggle.isSelected
                    ),
                    petTypeTitle = data.petTypeTitle,
                    petTypeSelected = data.pet?.petType ?:"",
                    petTypeDogButton = data.petTypeDogButton.mapToDomain(),
                    petTypeCatButton = data.petTypeCatButton.mapToDomain(),
                    petTypeOtherButton = data.petTypeOtherButton.mapToDomain(),
                    petTypeFormField = data.petTypeFormField.mapToDomain(data.petTypeFormField.fieldCopy),
                    serviceAnimalCheckbox = TextGroupCheckboxBodyCopyLink(
                        type = element.type,
                        data = TextGroupCheckboxBodyCopyLink.ThisElementData(
                            id = data.serviceAnimalCheckbox.id,
                            titleTextGroup = TextGroupSingleTextGroupSubModel(
                                title = data.serviceAnimalCheckbox.titleTextGroup.title,
                                styleType = data.serviceAnimalCheckbox.titleTextGroup.styleType,
                                alignmentState = data.serviceAnimalCheckbox.titleTextGroup.alignmentState,
                                textAttributes = data.serviceAnimalCheckbox.titleTextGroup.textAttributes.mapToDomain()
                            ),
                            copyTextGroup = TextGroupSingleTextGroupSubModel(
                                title = data.serviceAnimalCheckbox.copyTextGroup.title,
                                styleType = data.serviceAnimalCheckbox.copyTextGroup.styleType,
                                alignmentState = data.serviceAnimalCheckbox.copyTextGroup.alignmentState,
                                textAttributes = data.serviceAnimalCheckbox.copyTextGroup.textAttributes.mapToDomain()
                            ),
                            selected = data.serviceAnimalCheckbox.isPreselected,
                            keys = data.keys
                        )
                    ),
                    hypoallergenicCheckbox = TextGroupCheckboxBodyCopyLink(
                        type = element.type,
                        data = TextGroupCheckboxBodyCopyLink.ThisElementData(
                            id = data.hypoallergenicCheckbox.id,
                            titleTextGroup = TextGroupSingleTextGroupSubModel(
                                title = data.hypoallergenicCheckbox.titleTextGroup.title,
                                styleType = data.hypoallergenicCheckbox.titleTextGroup.styleType,
                                alignmentState = data.hypoallergenicCheckbox.titleTextGroup.alignmentState,
                                textAttributes = data.hypoallergenicCheckbox.titleTextGroup.textAttributes.mapToDomain()
                            ),
                            copyTextGroup = TextGroupSingleTextGroupSubModel(
                                title = data.hypoallergenicCheckbox.copyTextGroup.title,
                                styleType = data.hypoallergenicCheckbox.copyTextGroup.styleType,
                                alignmentState = data.hypoallergenicCheckbox.copyTextGroup.alignmentState,
                                textAttributes = data.hypoallergenicCheckbox.copyTextGroup.textAttributes.mapToDomain()
                            ),
                            selected = data.hypoallergenicCheckbox.isPreselected,
                            keys = data.keys
                        )
                    ),
                    petAffinityTitle = data.petAffinityTitle,
                    goodWithDogsCheckbox = data.goodWithDogsCheckbox.mapToDomain(data.pet?.isGoodWithDogs),
                    goodWithCatsCheckbox = data.goodWithCatsCheckbox.mapToDomain(data.pet?.isGoodWithCats),
                    goodWithKidsCheckbox = data.goodWithKidsCheckbox.mapToDomain(data.pet?.isGoodWithKids),
                    model = data.removeButton.mapToDomain(),
                    keys = data.keys
                )
            )
        }
        is SubPagePassengerSelectionDTO -> {
            // Because every lookup uses ?., a response with no lead passenger list still maps. For
            // example, a null leadPassengerList yields a PassengerList with type and id "", empty
            // titles, an ImageSubModel() icon, two ButtonSubModel() buttons and two empty lists.
            val type = element.type
            val data = element.data
            // Every optional part of the response is replaced by a non-null default, so the domain
            // model holds no nulls. Missing strings become "", missing icons become
            // ImageSubModel(), missing buttons become ButtonSubModel(), and missing pet or
            // passenger lists become empty lists. The all, lead and favorite passenger lists are
            // built by identical blocks, so the three domain lists always have the same shape.
            // selectedPassengers and selectedPets are toMutableList() copies, so later changes to the
            // selection do not write through to the list returned by the mapping overload.
            SubPagePassengerSelection(
                type=type, data = SubPagePassengerSelection.ThisElementData(
                    id = data.id,
                    title = data.title,
                    allTitle = data.allTitle,
                    leadTitle = data.leadTitle,
                    subtitleTextView = data.subtitleTextView?.let {
                        // A missing subtitle text view becomes an empty TextViewSubModel().
                        it.mapToDomain()
                    } ?: TextViewSubModel(),
                    maxNumberOfPassengers = data.maxNumberOfPassengers,
                    favoriteTitle = data.favoriteTitle,
                    canContainDismissable = data.canContainDismissable,
                    searchFormViewModel = SubPagePassengerSelection.ThisElementData.SearchFormViewModel(
                        type = data.searchFormViewModel?.type ?: "",
                        styleType = data.searchFormViewModel?.styleType ?: "",
                        title = data.searchFormViewModel?.title ?: "",
                        fieldCopy = data.searchFormViewModel?.fieldCopy ?: "",
                        placeholder = data.searchFormViewModel?.placeholder ?: "",
                        leadingHelperCopy = data.searchFormViewModel?.leadingHelperCopy ?: "",
                        trailingHelperCopy = data.searchFormViewModel?.trailingHelperCopy ?: "",
                        leadingCTA = data.searchFormViewModel?.leadingCTA?.mapToDomain() ?: ButtonSubModel(),
                        trailingCTA = data.searchFormViewModel?.trailingCTA?.mapToDomain() ?: ButtonSubModel(),
                    ),
                    allPassengerList = SubPagePassengerSelection.ThisElementData.PassengerList(
                        type = data.allPassengerList?.type ?: "",
                        data = SubPagePassengerSelection.ThisElementData.PassengerList.Data(
                            id = data.allPassengerList?.data?.id ?: "",
                            passengerTitle = data.allPassengerList?.data?.passengerTitle ?: "",
                            petTitle = data.allPassengerList?.data?.petTitle ?: "",
                            leadPassengerIcon = data.allPassengerList?.data?.leadPassengerIcon?.let {
                                it.mapToDomain()
                            } ?: ImageSubModel(),
                            addNewPassengerButton = data.allPassengerList?.data?.addNewPassengerButton?.let {
                                it.mapToDomain()
                            } ?: ButtonSubModel(),
                            addNewPetButton = data.allPassengerList?.data?.addNewPetButton?.let {
                                it.mapToDomain()
                            } ?: ButtonSubModel(),
                            pets = data.allPassengerList?.data?.pets?.let {
                                it.mapToDomain()
                            } ?: listOf(),
                            passengers = data.allPassengerList?.data?.passengers?.let {
                                it.mapToDomain()
                            } ?: listOf()
                        )
                    ),
                    leadPassengerList = SubPagePassengerSelection.ThisElementData.PassengerList(
                        type = data.leadPassengerList?.type ?: "",
                        data = SubPagePassengerSelection.ThisElementData.PassengerList.Data(
                            id = data.leadPassengerList?.data?.id ?: "",
                            passengerTitle = data.leadPassengerList?.data?.passengerTitle ?: "",
                            petTitle = data.leadPassengerList?.data?.petTitle ?: "",
                            leadPassengerIcon = data.leadPassengerList?.data?.leadPassengerIcon?.let {
                                it.mapToDomain()
                            } ?: ImageSubModel(),
                            addNewPassengerButton = data.leadPassengerList?.data?.addNewPassengerButton?.let {
                                it.mapToDomain()
                            } ?: ButtonSubModel(),
                            addNewPetButton = data.leadPassengerList?.data?.addNewPetButton?.let {
                                it.mapToDomain()
                            } ?: ButtonSubModel(),
                            pets = data.leadPassengerList?.data?.pets?.let {
                                it.mapToDomain()
                            } ?: listOf(),
                            passengers = data.leadPassengerList?.data?.passengers?.let {
                                it.mapToDomain()
                            } ?: listOf()
                        )
                    ),
                    favoritePassengerList = SubPagePassengerSelection.ThisElementData.PassengerList(
                        type = data.favoritePassengerList?.type ?: "",
                        data = SubPagePassengerSelection.ThisElementData.PassengerList.Data(
                            id = data.favoritePassengerList?.data?.id ?: "",
                            passengerTitle = data.favoritePassengerList?.data?.passengerTitle ?: "",
                            petTitle = data.favoritePassengerList?.data?.petTitle ?: "",
                            leadPassengerIcon = data.favoritePassengerList?.data?.leadPassengerIcon?.let {
                                it.mapToDomain()
                            } ?: ImageSubModel(),
                            addNewPassengerButton = data.favoritePassengerList?.data?.addNewPassengerButton?.let {
                                it.mapToDomain()
                            } ?: ButtonSubModel(),
                            addNewPetButton = data.favoritePassengerList?.data?.addNewPetButton?.let {
                                it.mapToDomain()
                            } ?: ButtonSubModel(),
                            pets = data.favoritePassengerList?.data?.pets?.let {
                                it.mapToDomain()
                            } ?: listOf(),
                            passengers = data.favoritePassengerList?.data?.passengers?.let {
                                it.mapToDomain()
                            } ?: listOf()
                        )
                    ),
                    alternateLeadButton = data.alternateLeadButton.mapToDomain(),
                    selectedPassengers = data.selectedPassengers.mapToDomain().toMutableList(),
                    selectedPets = data.selectedPets.mapToDomain().toMutableList(),
                    keys = data.keys
                )
            )
        }
    }
}

/**
 * A null form or null leg data yields a form whose eight leg fields are all null and whose type is
 * null; no exception is thrown. Each form field is mapped with an explicit null argument. The
 * arguments are positional and must follow RoundTripFlightLegViewData's parameter order. Several
 * of them share one type, so a swap would still compile.
 */
fun SubPageFlightSearchDTO.ThisElementData.RoundTripFlightSearchForm?.mapToDomain(): SubPageFlightSearch.ThisElementData.RoundTripFlightSearchForm {
    // type is read before the form is built and passed as the second positional argument, after
    // the data block.
    val type = this?.type
    return SubPageFlightSearch.ThisElementData.RoundTripFlightSearchForm(
        SubPageFlightSearch.ThisElementData.RoundTripFlightSearchForm.Data(
            roundTripFlightLegViewData = SubPageFlightSearch.ThisElementData.RoundTripFlightLegViewData(
                this?.data?.roundTripFlightLegViewData?.dateRangeFormField?.let { it.mapToDomain(null) },
                this?.data?.roundTripFlightLegViewData?.departPassengersFormField?.let { it.mapToDomain(null) },
                this?.data?.roundTripFlightLegViewData?.departTimeFormField?.let { it.mapToDomain(null) },
                this?.data?.roundTripFlightLegViewData?.fromAirportFormField?.let { it.mapToDomain(null) },
                this?.data?.roundTripFlightLegViewData?.image?.mapToDomain(),
                this?.data?.roundTripFlightLegViewData?.returnPassengersFormField?.let { it.mapToDomain(null) },
                this?.data?.roundTripFlightLegViewData?.returnTimeFormField?.let { it.mapToDomain(null) },
                this?.data?.roundTripFlightLegViewData?.toAirportFormField?.let { it.mapToDomain(null) },
            )
        ),
        type
    )
}

/**
 * A null receiver gives a FlightLegViewData with every slot null. The third argument is always
 * null, because no response field feeds that slot here. The other slots are positional and must
 * keep this order.
 */
fun SubPageFlightSearchDTO.ThisElementData.FlightLegViewData?.mapToDomain(): SubPageFlightSearch.ThisElementData.FlightLegViewData {
    return SubPageFlightSearch.ThisElementData.FlightLegViewData(
        this?.departDateFormField?.let { it.mapToDomain(null) },
        this?.departTimeFormField?.let { it.mapToDomain(null) },
        null,
        this?.fromAirportFormField?.let { it.mapToDomain(null) },
        this?.image?.mapToDomain(),
        this?.passengerFormField?.let { it.mapToDomain(null) },
        this?.toAirportFormField?.let { it.mapToDomain(null) },
    )
}

/**
 * flightLegViewData is mapped without ?. before mapToDomain, so the nullable-receiver overload
 * above always runs. Even a missing leg therefore becomes a non-null FlightLegViewData with null
 * fields. The last three data slots are always null.
 */
fun SubPageFlightSearchDTO.ThisElementData.OneWayFlightSearchForm?.mapToDomain(): SubPageFlightSearch.ThisElementData.OneWayFlightSearchForm {
    return SubPageFlightSearch.ThisElementData.OneWayFlightSearchForm(
        SubPageFlightSearch.ThisElementData.OneWayFlightSearchForm.Data(
            this?.data?.flightLegViewData.mapToDomain(),
            null,
            null,
            null
        ),
        this?.type
    )
}

/**
 * The button is mapped with tertiary null, so isTertiary ends up false.
 */
fun SubPageFlightSearchDTO.ThisElementData.MultiLegFlightSearchForm?.mapToDomain(): SubPageFlightSearch.ThisElementData.MultiLegFlightSearchForm {
    val button = this?.data?.button?.mapToDomain(null)
    // The ?. before mapToDomain skips the nullable-receiver overload when data is missing, and the
    // !! then throws NullPointerException. A null form, null data or null flightLegViewData
    // therefore aborts the mapping, unlike the one-way form.
    val flightLegViewData = this?.data?.flightLegViewData?.mapToDomain()!!
    this!!.data?.flightTripType
    return SubPageFlightSearch.ThisElementData.MultiLegFlightSearchForm(
        SubPageFlightSearch.ThisElementData.MultiLegFlightSearchForm.Data(
            button,
            flightLegViewData
        ),
        this.type
    )
}

/**
 * The receiver must be non-null, but its data may be missing. In that case image, stepper,
 * subtitle and title are all null, while id and type are still copied. The stepper keeps its range
 * unchecked through the stepper overload.
 */
fun SubPagePassengerPickerDTO.ThisElementData.PassengerListItem.mapToDomain(): SubPagePassengerPicker.ThisElementData.PassengerListItem {
    return SubPagePassengerPicker.ThisElementData.PassengerListItem(
        SubPagePassengerPicker.ThisElementData.PassengerListItem.Data(
            this.data?.image?.mapToDomain(),
            this.data?.stepper?.mapToDomain(),
            this.data?.subtitle,
            this.data?.title,
        ),
        this.id,
        this.type
    )
}

/**
 * Built exactly like the passenger list item above, so the two stay interchangeable in shape.
 */
fun SubPagePassengerPickerDTO.ThisElementData.PetListItem.mapToDomain(): SubPagePassengerPicker.ThisElementData.PetListItem {
    return SubPagePassengerPicker.ThisElementData.PetListItem(
        SubPagePassengerPicker.ThisElementData.PetListItem.Data(
            this.data?.image?.mapToDomain(),
            this.data?.stepper?.mapToDomain(),
            this.data?.subtitle,
            this.data?.title,
        ),
        this.id,
        this.type
    )
}

/**
 * A null tertiary, which is what every call in this file passes or defaults to, maps to isTertiary
 * false. action, image, selectedImage and disabledImage are each converted before the domain
 * button is built.
 */
fun com.dalridex.model.response.element.submodels.ButtonSubModel.mapToDomain(tertiary: Boolean? = null): com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel {
    val title = this.title
    val selectedTitle = this.selectedTitle
    val styleType = this.styleType
    val action = this.action.mapToDomain()
    val image = this.image.mapToDomain()
    val selectedImage = this.selectedImage.mapToDomain()
    val isTertiary = tertiary ?: false
    val disabledImage = this.disabledImage.mapToDomain()
    this.isPreselected
    // Buttons styled "disabled" are mapped as not enabled
    val isEnabled = this.styleType != "disabled"
    // isEnabled is an exact, case-sensitive comparison: "disabled" gives false, while "Disabled"
    // or "" give true. The arguments are positional and must follow the domain constructor's
    // order. isEnabled and isTertiary are adjacent Booleans, so swapping them would still compile.
    return com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel(
        title,
        selectedTitle,
        styleType,
        action,
        image,
        selectedImage,
        disabledImage,
        isEnabled,
        isTertiary
    )
}

/**
 * type and data are copied unchanged. actionAnalytics goes through the analytics overload below,
 * and outboundPayloadKeys goes through its own list mapping. The arguments are positional.
 */
fun com.dalridex.model.response.element.submodels.ActionSubModel.mapToDomain() = ActionSubModel(
    this.type,
    this.data,
    this.actionAnalytics.mapToDomain(),
    this.outboundPayloadKeys.mapToDomain(),
)

/**
 * All fourteen fields are copied positionally and must follow the domain constructor's order. Many
 * of them are strings or Booleans, so a misordered pair would compile and silently swap values
 * such as city and state, or isHighDensity and isConditional.
 */
fun com.dalridex.model.response.element.submodels.AirportSubModel.mapToDomain() = AirportSubModel(
    this.id,
    this.code,
    this.name,
    this.city,
    this.state,
    this.country,
    this.hours,
    this.isHomeAirport,
    this.isHighDensity,
    this.isConditional,
    this.displayFullValue1,
    this.displayFullValue2,
    this.displayCompactValue1,
    this.displayCompactValue2,
)

/**
 * trackingTitle is copied and properties is mapped. Each dynamic property becomes a
 * DynamicPropertiesSubModel from its two keys, in the same order, and an empty list stays empty.
 */
fun com.dalridex.model.response.element.submodels.AnalyticsSubModel.mapToDomain() = AnalyticsSubModel(
    this.trackingTitle, this.properties.mapToDomain(), this.dynamicProperties.map {
        DynamicPropertiesSubModel(
            it.codeKey,
            it.mixpanelKey,
        )
    }
)

// Mappers that convert pegasus response models into domain models.

fun com.dalridex.model.response.element.submodels.CalendarSubModel.mapToDomain(): CalendarSubModel {
    // The loop fills a new ArrayList in the response's order, keeping only date and dateCopy for
    // each decoration. An empty dateDecorations list gives an empty list.
    val dateDecorations = ArrayList<DateDecorationSubModel>()
    for (dateDecoration in this.dateDecorations) {
        dateDecorations.add(
            DateDecorationSubModel(
                date = dateDecoration.date,
                dateCopy = dateDecoration.dateCopy,
            )
        )
    }
    // isSelectingDateRange and the four dates are copied unchanged, with no check that startDate
    // comes before endDate or that a selected date lies between them. The two buttons are mapped
    // with no tertiary flag.
    return CalendarSubModel(
        isSelectingDateRange = this.isSelectingDateRange,
        startDate = this.startDate,
        endDate = this.endDate,
        selectedDepartureDate = this.selectedDepartureDate,
        selectedReturnDate = this.selectedReturnDate,
        incrementButton = this.incrementButton.mapToDomain(),
        decrementButton = this.decrementButton.mapToDomain(),
        dateDecorations = dateDecorations
    )
}

/**
 * The aircraft sub-model is built inline, and its image is the only mapped part; category, name,
 * fleetType and numberOfSeats are copied. Both airports are mapped, and every display value and
 * note is copied unchanged.
 */
fun com.dalridex.model.response.element.submodels.FlightSubModel.mapToDomain(): FlightSubModel {
    return FlightSubModel(
        fromAirport = this.fromAirport.mapToDomain(),
        toAirport = this.toAirport.mapToDomain(),
        departureTimeDisplayValue = this.departureTimeDisplayValue,
        departureDateDisplayValue = this.departureDateDisplayValue,
        departureDateTime = this.departureDateTime,
        departureTimeOfDayDisplayValue = this.departureTimeOfDayDisplayValue,
        flightStatus = this.flightStatus,
        flightLength = this.flightLength,
        flightNotes = this.flightNotes,
        estimatedDisclaimer = this.estimatedDisclaimer,
        arrivalTimeDisplayValue = this.arrivalTimeDisplayValue,
        flightLegCopy = this.flightLegCopy,
        aircraft = com.dalbevan.app2.models.domain.element.submodels.AircraftSubModel(
            image = this.aircraft.image.mapToDomain(),
            category = this.aircraft.category,
            name = this.aircraft.name,
            fleetType = this.aircraft.fleetType,
            numberOfSeats = this.aircraft.numberOfSeats,
        )
    )
}

/**
 * Only url and tintColor are carried over, in that positional order.
 */
fun com.dalridex.model.response.element.submodels.ImageSubModel.mapToDomain(): com.dalbevan.app2.models.domain.element.submodels.ImageSubModel {
    return com.dalbevan.app2.models.domain.element.submodels.ImageSubModel(
        this.url, this.tintColor
    )
}

/**
 * The field's text starts as the given value (the stored passenger's or pet's value the page is
 * edited from); a missing value becomes an empty string. The label starts empty.
 */
fun com.dalridex.model.response.element.submodels.InputFieldSubModel.mapToDomain(value: String? = null): InputFieldSubModel {
    // fieldCopy from the response is still passed separately from the seeded text, so the domain
    // field holds both. The three actions are mapped.
    return InputFieldSubModel(
        id = this.id,
        text = value ?: "",
        type = this.type,
        styleType = this.styleType,
        title = this.title,
        label = "",
        fieldCopy = this.fieldCopy,
        placeholder = this.placeholder,
        leadingHelperCopy = this.leadingHelperCopy,
        trailingHelperCopy = this.trailingHelperCopy,
        trailingHelperAction = this.trailingHelperAction.mapToDomain(),
        leadingCTA = this.leadingCTA.mapToDomain(),
        trailingCTA = this.trailingCTA.mapToDomain(),
        validations = this.validations.map {
            // Each validation keeps its regex and error copy in the response's order. No pattern
            // is compiled or checked here, so an invalid regex only shows up where it is used.
            ValidationSubModel(
                regex = it.regex,
                regexErrorCopy = it.regexErrorCopy,
            )
        },
        keys = this.keys
    )
}

/**
 * payments and backupPayments are mapped separately, so a payment present in both lists is
 * converted twice. The two buttons are mapped as well.
 */
fun com.dalridex.model.response.element.submodels.ListPaymentsSubModel.mapToDomain(): ListPaymentsSubModel {
    return ListPaymentsSubModel(
        id = this.id,
        paymentTitle = this.paymentTitle,
        backupPaymentTitle = this.backupPaymentTitle,
        payments = this.payments.mapToDomain(),
        backupPayments = this.backupPayments.mapToDomain(),
        addCreditCardButton = this.addCreditCardButton.mapToDomain(),
        editPaymentButton = this.editPaymentButton.mapToDomain()
    )
}

/**
 * pageSubtitle is the only field here with a null fallback: a null subtitle becomes "", while
 * pageTitle is copied as is. The sticky footer's elements are mapped into a
 * ListOfElementsSubModel, and only hasConfirmedContactDetails is passed to the display flags.
 */
fun com.dalridex.model.response.element.submodels.PageMetaDataSubModel.mapToDomain(): PageMetaDataSubModel {
    return PageMetaDataSubModel(
        pageTitle = this.pageTitle,
        pageSubtitle = this.pageSubtitle ?: "",
        stickyFooterContent = ListOfElementsSubModel(
            elements = this.stickyFooterContent.elements.mapToDomain(),
        ),
        displayPageFlags = com.dalbevan.app2.models.domain.element.submodels.DisplayPageFlagsSubModel(
            hasConfirmedContactDetails = this.displayPageFlags.hasConfirmedContactDetails
        )
    )
}

/**
 * The arguments are evaluated in order, so an exception in metadata mapping stops the call before
 * elements or analytics are touched.
 */
fun com.dalridex.model.response.element.submodels.PageSubModel.mapToDomain(): PageSubModel {
    return PageSubModel(
        metadata = this.metadata.mapToDomain(),
        elements = this.elements.mapToDomain(),
        pageAnalytics = this.pageAnalytics.mapToDomain(),
    )
}

/**
 * Every field is copied unchanged except profileImage, which is mapped. The lead, favourite and
 * authorized flags pass straight through.
 */
fun com.dalridex.model.response.element.submodels.PassengerSubModel.mapToDomain(): PassengerSubModel {
    return PassengerSubModel(
        id = this.id,
        firstName = this.firstName,
        middleName = this.middleName,
        lastName = this.lastName,
        prefix = this.prefix,
        suffix = this.suffix,
        phone = this.phone,
        email = this.email,
        profileImage = this.profileImage.mapToDomain(),
        dateOfBirth = this.dateOfBirth,
        weight = this.weight,
        isLeadPassenger = this.isLeadPassenger,
        isFavPassenger = this.isFavPassenger,
        isAuthorizedUser = this.isAuthorizedUser,
        ageGroupType = this.ageGroupType
    )
}

/**
 * age and petTypeDescription are the only fields given defaults. For example, a pet with age null
 * and petTypeDescription "small" maps to age "" and the same description. The service,
 * hypoallergenic and affinity flags are copied unchanged.
 */
fun PetSubModel.mapToDomain(): com.dalbevan.app2.models.domain.element.submodels.PetSubModel {
    return com.dalbevan.app2.models.domain.element.submodels.PetSubModel(
        id = this.id,
        name = this.name,
        age = this.age ?: "",
        weight = this.weight,
        profileImage = this.profileImage.mapToDomain(),
        petType = this.petType,
        petTypeDescription = this.petTypeDescription ?: "",
        isServiceAnimal = this.isServiceAnimal,
        isHypoallergenic = this.isHypoallergenic,
        isGoodWithDogs = this.isGoodWithDogs,
        isGoodWithCats = this.isGoodWithCats,
        isGoodWithKids = this.isGoodWithKids,
        isFavorite = this.isFavorite
    )
}

/**
 * minValue, maxValue and defaultValue are copied with no check that the default lies in range, so
 * a default of 9 with a maximum of 4 reaches the domain stepper unchanged.
 */
fun com.dalridex.model.response.element.submodels.StepperSubModel.mapToDomain(): StepperSubModel {
    return StepperSubModel(
        minValue = this.minValue,
        maxValue = this.maxValue,
        defaultValue = this.defaultValue,
        detail = this.detail,
        image = this.image.mapToDomain(),
        incrementButton = this.incrementButton.mapToDomain(),
        decrementButton = this.decrementButton.mapToDomain(),
    )
}

/**
 * filterNotNull drops null entries before mapping. For example, links [a, null, b] map to two
 * links. Order is kept.
 */
fun com.dalridex.model.response.element.submodels.TextAttributesSubModel.mapToDomain(): TextAttributesSubModel {
    return TextAttributesSubModel(
        links = this.links.filterNotNull().mapToDomain(),
        styles = this.styles.filterNotNull().mapToDomain(),
    )
}

/**
 * Copies the three fields unchanged. The list overload for text groups builds the same object
 * inline.
 */
fun com.dalridex.model.response.element.submodels.TextGroupSubModel.mapToDomain(): TextGroupSubModel {
    return TextGroupSubModel(
        title = this.title,
        styleType = this.styleType,
        alignmentState = this.alignmentState,
    )
}

/**
 * minCharactersRequired and maxCharacterRequired are copied without any check that the minimum is
 * at most the maximum. textAttributes is mapped, so null links and styles are dropped.
 */
fun com.dalridex.model.response.element.submodels.TextViewSubModel.mapToDomain(): TextViewSubModel {
    return TextViewSubModel(
        copy = this.copy,
        placeholder = this.placeholder,
        isEditable = this.isEditable,
        minCharactersRequired = this.minCharactersRequired,
        maxCharacterRequired = this.maxCharacterRequired,
        textAttributes = this.textAttributes.mapToDomain()
    )
}

/**
 * Each luggage item is rebuilt inline as an ImageTitleSubtitleStepperListItemView with its image
 * and stepper mapped and no keys passed. maximumTotalLuggage and the two copy strings are copied
 * for every leg.
 */
@JvmName("mapToDomain_pegass_model_response_element_submodels_FlightLegItemLuggageInfoSubModel")
fun List<FlightLegItemLuggageInfoSubModel>.mapToDomain(): List<com.dalbevan.app2.models.domain.element.submodels.FlightLegItemLuggageInfoSubModel> {
    return this.map { dto ->
        com.dalbevan.app2.models.domain.element.submodels.FlightLegItemLuggageInfoSubModel(
            maximumTotalLuggage = dto.maximumTotalLuggage,
            flightItemTitle = dto.flightItemTitle,
            listOfLuggageItems = dto.listOfLuggageItems.map { luggageItem ->
                ImageTitleSubtitleStepperListItemView(
                    type = luggageItem.type,
                    data = ImageTitleSubtitleStepperListItemView.ThisElementData(
                        id = luggageItem.data.id,
                        title = luggageItem.data.title,
                        subtitle = luggageItem.data.subtitle,
                        codeValue = luggageItem.data.codeValue,
                        image = luggageItem.data.image.mapToDomain(),
                        stepper = luggageItem.data.stepper.mapToDomain(),
                    )
                )
            },
            sameLuggageForAllFlightsCopy = dto.sameLuggageForAllFlightsCopy
        )
    }
}

/**
 * Each payment keeps its id, type and three display values, with the image mapped. Order is kept,
 * and an empty list maps to an empty list.
 */
@JvmName("mapToDomain_pegass_model_response_element_submodels_PaymentSubModel")
fun List<PaymentSubModel>.mapToDomain(): List<com.dalbevan.app2.models.domain.element.submodels.PaymentSubModel> {
    return this.map { dto ->
        com.dalbevan.app2.models.domain.element.submodels.PaymentSubModel(
            id = dto.id,
            paymentType = dto.paymentType,
            image = dto.image.mapToDomain(),
            displayValue1 = dto.displayValue1,
            displayValue2 = dto.displayValue2,
            displayValue3 = dto.displayValue3,
        )
    }
}

/**
 * The JvmName keeps this overload's erased signature apart from the saved-airport ApiResult mapper
 * below, because both receivers erase to ApiResult.
 */
@JvmName("mapToDomaincom_pegasus_model_response_Pagecom_pegasus_model_response_ErrorResponse")
fun ApiResult<SuccessResponse<Page>, com.dalridex.model.response.ErrorResponse>.mapToDomain(): ApiResult<com.dalbevan.app2.models.domain.Page, ErrorResponse> {
    // The when covers success and all four eithernet failure kinds with no else, so it compiles
    // only while that set stays complete.
    return when (this) {
        is ApiResult.Success -> {
            // The domain page is built from the data payload of the success wrapper. Metadata,
            // analytics and elements are mapped in that order, and the elements go through the
            // element dispatcher.
            val page = value.data
            ApiResult.success(
                com.dalbevan.app2.models.domain.Page(
                    metadata = page.metadata.mapToDomain(),
                    pageAnalytics = page.pageAnalytics.mapToDomain(),
                    elements = page.elements.mapToDomain(),
                )
            )
        }

        is ApiResult.Failure.NetworkFailure -> {
            // Network and unknown failures carry an exception rather than an error body, so the
            // same exception is wrapped again with no mapping.
            ApiResult.networkFailure(
                error
            )
        }

        is ApiResult.Failure.UnknownFailure -> {
            ApiResult.unknownFailure(
                error
            )
        }

        is ApiResult.Failure.HttpFailure -> {
            // The HTTP status code is kept, and the error body goes through the nullable error
            // mapper. For example, a 404 whose body lacks a headline becomes an HttpFailure with
            // code 404 and an ErrorResponse whose headline is "".
            ApiResult.httpFailure(
                code,
                error.mapToDomain()
            )
        }

        is ApiResult.Failure.ApiFailure -> {
            // API failures have no status code. Their error body is mapped the same way as for
            // HTTP failures.
            ApiResult.apiFailure(
                error.mapToDomain()
            )
        }
    }
}

// Each List overload carries its own JVM name so the erased signatures don't clash.

@JvmName("mapToDomaincom_pegasus_model_response_SaveAirportResponseBodycom_pegasus_model_response_ErrorResponse")
fun ApiResult<SuccessResponse<SaveAirportResponseBody>, com.dalridex.model.response.ErrorResponse>.mapToDomain():
    ApiResult<com.dalbevan.app2.models.domain.SaveAirportResponseBody, ErrorResponse> {
    // On success, the message is copied and the three airport lists are mapped in the order saved,
    // recently searched, nearby, followed by the mapped userNotifications. Failures are handled
    // exactly as in the page mapper above.
    return when (this) {
        is ApiResult.Success -> ApiResult.success(
            com.dalbevan.app2.models.domain.SaveAirportResponseBody(
                value.message,
                com.dalbevan.app2.models.domain.SaveAirportResponseBody.Data(
                    com.dalbevan.app2.models.domain.SaveAirportResponseBody.Data.SaveAirportResponseData(
                        value.data.results.savedAirports.mapToDomain(),
                        value.data.results.recentlySearchedAirports.mapToDomain(),
                        value.data.results.nearbyAirports.mapToDomain()
                    ),
                    value.data.userNotifications.mapToDomain()
                )
            )
        )
        is ApiResult.Failure.NetworkFailure -> ApiResult.networkFailure(error)
        is ApiResult.Failure.UnknownFailure -> ApiResult.unknownFailure(error)
        is ApiResult.Failure.HttpFailure -> ApiResult.httpFailure(code, error.mapToDomain())
        is ApiResult.Failure.ApiFailure -> ApiResult.apiFailure(error.mapToDomain())
    }
}

@JvmName("mapToDomaincom_pegasus_model_response_element_Element")
fun List<com.dalridex.model.response.element.Element>.mapToDomain(): ArrayList<Element> {
    // Each entry goes back through the element dispatcher, so nested element lists are converted
    // depth-first. The result is a new ArrayList in the original order, and an empty input gives
    // an empty list.
    return ArrayList(this.map { it.mapToDomain() })
}

@JvmName("mapToDomaincom_pegasus_model_response_element_FormFieldTitleDropDownDTO_Data_ConditionalDropdown")
fun List<FormFieldTitleDropDownDTO.ThisElementData.ConditionalDropdown>.mapToDomain():
    ArrayList<FormFieldTitleDropDown.ThisElementData.ConditionalDropdown> {
    // Each value's own conditionalDropDowns are mapped by this same function, so nesting of any
    // depth is followed until a level's list is empty. For example, one conditional whose value
    // holds one more conditional gives two levels. Values become bare ThisElementData with no
    // element type.
    return ArrayList(this.map {
        FormFieldTitleDropDown.ThisElementData.ConditionalDropdown(
            key = it.key,
            value = FormFieldTitleDropDown.ThisElementData(
                id = it.value.id,
                style = it.value.style,
                title = it.value.title,
                subtitle = it.value.subtitle,
                fieldCopy = it.value.fieldCopy,
                placeholder = it.value.placeholder,
                items = it.value.items,
                formInlineCTA = it.value.formInlineCTA.mapToDomain(null),
                conditionalDropDowns = it.value.conditionalDropDowns.mapToDomain(),
                keys = it.value.keys,
                webToCaseAssociatedData = it.value.webToCaseAssociatedData.map { data ->
                    FormFieldTitleDropDown.ThisElementData.WebToCaseData(
                        data.flightId,
                        data.reservationId
                    )
                }
            )
        )
    })
}

/**
 * The list and every entry must be non-null, because !! throws NullPointerException on a null list
 * or a null leg. For example, two legs give two Leg objects, each holding only its tripType.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_SubPageFlightSearchDTO_Data_Leg")
fun List<SubPageFlightSearchDTO.ThisElementData.Leg?>?.mapToDomain(): ArrayList<SubPageFlightSearch.ThisElementData.Leg> {
    val result = arrayListOf<SubPageFlightSearch.ThisElementData.Leg>()
    this!!.forEach {
        result.add(
            SubPageFlightSearch.ThisElementData.Leg(
                it!!.tripType
            )
        )
    }
    return result
}

/**
 * The arguments are positional: id, type, the mapped image and the mapped title text view. No body
 * text of the response entry is carried over.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_TextGroupIconBodyDataClass")
fun List<TextGroupIconBodyDataClass>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.TextGroupIconBodyDataClass> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.TextGroupIconBodyDataClass(
            it.id,
            it.type,
            it.image.mapToDomain(),
            it.titleTextView.mapToDomain()
        )
    })
}

@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_AirportSubModel")
fun List<com.dalridex.model.response.element.submodels.AirportSubModel>.mapToDomain(): ArrayList<AirportSubModel> {
    return ArrayList(this.map { it.mapToDomain() })
}

/**
 * Every button is mapped with tertiary null, so no button from a list is ever tertiary.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_ButtonSubModel")
fun List<com.dalridex.model.response.element.submodels.ButtonSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel> {
    return ArrayList(this.map { it.mapToDomain(null) })
}

/**
 * Each entry pairs a mapped flight with its mapped center icon, in the original order.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_FlightAndIconImageSubModel")
fun List<FlightAndIconImageSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.FlightAndIconImageSubModel> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.submodels.FlightAndIconImageSubModel(
            flight = it.flight.mapToDomain(),
            centerIconImage = it.centerIconImage.mapToDomain()
        )
    })
}

/**
 * Each leg's default passengers are mapped, and the leg title and the two copy strings are copied.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_FlightLegItemPassengerInfoSubModel")
fun List<FlightLegItemPassengerInfoSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.FlightLegItemPassengerInfoSubModel> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.submodels.FlightLegItemPassengerInfoSubModel(
            flightLegTitle = it.flightLegTitle,
            addPassengerCopy = it.addPassengerCopy,
            addPassengerLeadingIcon = it.addPassengerLeadingIcon.mapToDomain(),
            defaultSelectedPassengers = it.defaultSelectedPassengers.mapToDomain(),
            samePassengersForAllLegsCopy = it.samePassengersForAllLegsCopy
        )
    })
}

/**
 * Each entry keeps its title and a mapped image.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_IconListItemSubModel")
fun List<IconListItemSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.IconListItemSubModel> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.submodels.IconListItemSubModel(
            title = it.title,
            image = it.image.mapToDomain()
        )
    })
}

/**
 * Delegates each entry to the single-image overload, which keeps url and tintColor.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_ImageSubModel")
fun List<com.dalridex.model.response.element.submodels.ImageSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.ImageSubModel> {
    return ArrayList(this.map {
        it.mapToDomain()
    })
}

/**
 * start and end are copied unchanged, with no check that start does not exceed end. style is
 * copied, and action is mapped.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_InlineTextActionSubModel")
fun List<InlineTextActionSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.InlineTextActionSubModel> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.submodels.InlineTextActionSubModel(
            start = it.start,
            end = it.end,
            action = it.action.mapToDomain(),
            style = it.style
        )
    })
}

/**
 * key, isRequired and value are copied for each entry. No check is made that a required key has a
 * value.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_KeyValueSubModel")
fun List<KeyValueSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel(
            key = it.key,
            isRequired = it.isRequired,
            value = it.value
        )
    })
}

/**
 * Each line item's left and right items are mapped, in the same way as the inline line item of the
 * hidden-content branch.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_LineItemSubModel")
fun List<com.dalridex.model.response.element.submodels.LineItemSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.LineItemSubModel> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.submodels.LineItemSubModel(
            leftItem = it.leftItem.mapToDomain(),
            rightItem = it.rightItem.mapToDomain()
        )
    })
}

/**
 * A null element stays null. page and analytics are mapped for every item, so every navigation
 * item's page is converted when the list is mapped, not when the item is chosen.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_NavigationItemSubModel")
fun List<NavigationItemSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.NavigationItemSubModel> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.submodels.NavigationItemSubModel(
            title = it.title,
            image = it.image.mapToDomain(),
            element = it.element?.mapToDomain(),
            page = it.page.mapToDomain(),
            analytics = it.analytics.mapToDomain()
        )
    })
}

/**
 * Delegates each passenger to the single overload above, keeping order.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_PassengerSubModel")
fun List<com.dalridex.model.response.element.submodels.PassengerSubModel>.mapToDomain(): ArrayList<PassengerSubModel> {
    return ArrayList(this.map {
        it.mapToDomain()
    })
}

/**
 * Delegates each pet to the single overload above, so each pet's age and description get the same
 * "" defaults.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_PetSubModel")
fun List<PetSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.PetSubModel> {
    return ArrayList(this.map {
        it.mapToDomain()
    })
}

/**
 * Builds each TextGroupSubModel inline with the same three fields that the single overload copies.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_TextGroupSubModel")
fun List<com.dalridex.model.response.element.submodels.TextGroupSubModel>.mapToDomain(): ArrayList<TextGroupSubModel> {
    return ArrayList(this.map {
        TextGroupSubModel(
            title = it.title,
            styleType = it.styleType,
            alignmentState = it.alignmentState
        )
    })
}

/**
 * Each entry keeps only its title and detail.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_TitleAndDetailSubModel")
fun List<TitleAndDetailSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.TitleAndDetailSubModel> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.submodels.TitleAndDetailSubModel(
            title = it.title,
            detail = it.detail
        )
    })
}

/**
 * Each entry copies its type, title and copy, and maps its image.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_TitleIconCopySubModel")
fun List<TitleIconCopySubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.TitleIconCopySubModel> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.submodels.TitleIconCopySubModel(
            type = it.type,
            title = it.title,
            copy = it.copy,
            image = it.image.mapToDomain()
        )
    })
}
