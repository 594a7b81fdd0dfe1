package com.dalbevan.app2.mapper

import com.dalridex.model.response.Page
import com.dalridex.model.response.SuccessResponse
import com.dalridex.model.response.element.submodels.FlightLegItemLuggageInfoSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.PaymentSubModel
import com.dalridex.model.response.element.submodels.PetSubModel
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.models.domain.ErrorResponse
import com.dalbevan.app2.models.domain.element.ImageTitleSubtitleStepperListItemView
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
import com.dalbevan.app2.models.domain.element.submodels.TextViewSubModel
import com.dalbevan.app2.models.domain.element.submodels.ValidationSubModel

// Mappers that convert pegasus response models into domain models.

fun com.dalridex.model.response.element.submodels.CalendarSubModel.mapToDomain(): CalendarSubModel {
    // Decorations are copied one by one in their original order. An empty source gives an empty
    // list.
    val dateDecorations = ArrayList<DateDecorationSubModel>()
    for (dateDecoration in this.dateDecorations) {
        dateDecorations.add(
            DateDecorationSubModel(
                date = dateDecoration.date,
                dateCopy = dateDecoration.dateCopy,
            )
        )
    }
    // The increment and decrement buttons go through the generic element mapper, with the pegasus
    // `Element` type given explicitly.
    return CalendarSubModel(
        isSelectingDateRange = this.isSelectingDateRange,
        startDate = this.startDate,
        endDate = this.endDate,
        selectedDepartureDate = this.selectedDepartureDate,
        selectedReturnDate = this.selectedReturnDate,
        incrementButton = this.incrementButton.mapToDomain<com.dalridex.model.response.element.Element>(),
        decrementButton = this.decrementButton.mapToDomain<com.dalridex.model.response.element.Element>(),
        dateDecorations = dateDecorations
    )
}

/**
 * The aircraft is flattened into a domain `AircraftSubModel` inline, and its image is converted
 * along the way.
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
        aircraftModel = com.dalbevan.app2.models.domain.element.submodels.AircraftSubModel(
            image = this.aircraft.image.mapToDomain(),
            category = this.aircraft.category,
            name = this.aircraft.name,
            fleetType = this.aircraft.fleetType,
            numberOfSeats = this.aircraft.numberOfSeats,
        )
    )
}

/**
 * The arguments are positional, so they must stay in the domain constructor's parameter order
 * (url, then tint colour).
 */
fun ImageSubModel.mapToDomain(): com.dalbevan.app2.models.domain.element.submodels.ImageSubModel {
    return com.dalbevan.app2.models.domain.element.submodels.ImageSubModel(
        this.url, this.tintColor
    )
}

/**
 * The response's field value is not copied: the domain field always starts as an empty string. A
 * missing `label` also becomes an empty string.
 */
fun com.dalridex.model.response.element.submodels.InputFieldSubModel.mapToDomain(label: String? = null): InputFieldSubModel {
    return InputFieldSubModel(
        id = this.id,
        value = "",
        type = this.type,
        styleType = this.styleType,
        title = this.title,
        label = label ?: "",
        fieldCopy = this.fieldCopy,
        placeholder = this.placeholder,
        leadingHelperCopy = this.leadingHelperCopy,
        trailingHelperCopy = this.trailingHelperCopy,
        trailingHelperCopyAction = this.trailingHelperAction.mapToDomain(),
        leadingCtaModel = this.leadingCTA.mapToDomain<com.dalridex.model.response.element.Element>(),
        trailingCtaModel = this.trailingCTA.mapToDomain<com.dalridex.model.response.element.Element>(),
        inputFieldValidations = this.validations.map {
            // Validations map one-to-one in order, copying only the pattern and its error copy.
            ValidationSubModel(
                regex = it.regex,
                regexErrorCopy = it.regexErrorCopy,
            )
        },
        keys = this.keys
    )
}

/**
 * Primary and backup payments both use the `PaymentSubModel` list mapper below, so both keep their
 * order.
 */
fun com.dalridex.model.response.element.submodels.ListPaymentsSubModel.mapToDomain(): ListPaymentsSubModel {
    return ListPaymentsSubModel(
        id = this.id,
        paymentTitle = this.paymentTitle,
        backupPaymentTitle = this.backupPaymentTitle,
        payments = this.payments.mapToDomain(),
        backupPayments = this.backupPayments.mapToDomain(),
        addCreditCardButton = this.addCreditCardButton.mapToDomain<com.dalridex.model.response.element.Element>(),
        editPaymentButton = this.editPaymentButton.mapToDomain<com.dalridex.model.response.element.Element>()
    )
}

fun com.dalridex.model.response.element.submodels.PageMetaDataSubModel.mapToDomain(): PageMetaDataSubModel {
    // A null subtitle becomes an empty string, so the domain model never holds null here.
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
 * Has the same shape as the page built from a successful `ApiResult`: metadata, elements and
 * analytics.
 */
fun com.dalridex.model.response.element.submodels.PageSubModel.mapToDomain(): PageSubModel {
    return PageSubModel(
        metadata = this.metadata.mapToDomain(),
        elements = this.elements.mapToDomain(),
        pageAnalytics = this.pageAnalytics.mapToDomain(),
    )
}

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
 * Null `age` and `petTypeDescription` become empty strings; the other fields are copied as is.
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

fun com.dalridex.model.response.element.submodels.StepperSubModel.mapToDomain(): StepperSubModel {
    return StepperSubModel(
        minValue = this.minValue,
        maxValue = this.maxValue,
        defaultValue = this.defaultValue,
        detail = this.detail,
        image = this.image.mapToDomain(),
        incrementButton = this.incrementButton.mapToDomain<com.dalridex.model.response.element.Element>(),
        decrementButton = this.decrementButton.mapToDomain<com.dalridex.model.response.element.Element>(),
    )
}

fun com.dalridex.model.response.element.submodels.TextAttributesSubModel.mapToDomain(): TextAttributesSubModel {
    return TextAttributesSubModel(
        links = this.links.mapToDomain(),
        styles = this.styles.mapToDomain(),
    )
}

fun com.dalridex.model.response.element.submodels.TextGroupSubModel.mapToDomain(): TextGroupSubModel {
    return TextGroupSubModel(
        title = this.title,
        styleType = this.styleType,
        alignmentState = this.alignmentState,
    )
}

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

@JvmName("mapToDomain_pegass_model_response_element_submodels_FlightLegItemLuggageInfoSubModel")
fun List<FlightLegItemLuggageInfoSubModel>.mapToDomain(): List<com.dalbevan.app2.models.domain.element.submodels.FlightLegItemLuggageInfoSubModel> {
    // One domain entry per DTO, in the same order. Each luggage item becomes a stepper list item
    // that keeps its `type`.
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

@JvmName("mapToDomain_pegass_model_response_element_submodels_PaymentSubModel")
fun List<PaymentSubModel>.mapToDomain(): List<com.dalbevan.app2.models.domain.element.submodels.PaymentSubModel> {
    // One domain payment per DTO, order kept; an empty list maps to an empty list.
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
 * Converts the whole response in one pass: success is unwrapped, and every failure keeps its kind
 * so callers can still tell network, unknown, HTTP and API errors apart. The `when` must stay
 * exhaustive over `ApiResult`'s subtypes because it is used as the return value.
 */
@JvmName("mapToDomaincom_pegasus_model_response_Pagecom_pegasus_model_response_ErrorResponse")
fun ApiResult<SuccessResponse<Page>, com.dalridex.model.response.ErrorResponse>.mapToDomain(): ApiResult<com.dalbevan.app2.models.domain.Page, ErrorResponse> {
    return when (this) {
        is ApiResult.Success -> {
            // `SuccessResponse` is an envelope; only its `data` page is carried over, and of that
            // page only metadata, analytics and elements.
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
            // The network error does not depend on the error-body type, so it is passed through
            // unchanged; only the result's generic type changes.
            ApiResult.networkFailure(
                error
            )
        }

        is ApiResult.Failure.UnknownFailure -> {
            // As with network failures, the throwable passes through unchanged and only the
            // generic type changes.
            ApiResult.unknownFailure(
                error
            )
        }

        is ApiResult.Failure.HttpFailure -> {
            // The HTTP status code is kept as is; only the error body is converted to the domain
            // `ErrorResponse`.
            ApiResult.httpFailure(
                code,
                error.mapToDomain()
            )
        }

        is ApiResult.Failure.ApiFailure -> {
            // API failures carry only the error body, which is converted like the HTTP case.
            ApiResult.apiFailure(
                error.mapToDomain()
            )
        }
    }
}
