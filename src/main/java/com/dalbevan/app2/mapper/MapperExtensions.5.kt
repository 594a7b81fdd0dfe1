package com.dalbevan.app2.mapper

import com.dalridex.model.response.SaveAirportResponseBody
import com.dalridex.model.response.SuccessResponse
import com.dalridex.model.response.element.FormFieldTitleDropDownDTO
import com.dalridex.model.response.element.SubPageFlightSearchDTO
import com.dalridex.model.response.element.TextGroupIconBodyDataClass
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.FlightAndIconImageSubModel
import com.dalridex.model.response.element.submodels.FlightLegItemPassengerInfoSubModel
import com.dalridex.model.response.element.submodels.IconListItemSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.InlineTextActionSubModel
import com.dalridex.model.response.element.submodels.KeyValueSubModel
import com.dalridex.model.response.element.submodels.LineItemSubModel
import com.dalridex.model.response.element.submodels.NavigationItemSubModel
import com.dalridex.model.response.element.submodels.PetSubModel
import com.dalridex.model.response.element.submodels.TitleAndDetailSubModel
import com.dalridex.model.response.element.submodels.TitleIconCopySubModel
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.models.domain.ErrorResponse
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.models.domain.element.FormFieldTitleDropDown
import com.dalbevan.app2.models.domain.element.SubPageFlightSearch
import com.dalbevan.app2.models.domain.element.submodels.AirportSubModel
import com.dalbevan.app2.models.domain.element.submodels.PassengerSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextGroupSubModel

// Each List overload carries its own JVM name so the erased signatures don't clash.

@JvmName("mapToDomaincom_pegasus_model_response_SaveAirportResponseBodycom_pegasus_model_response_ErrorResponse")
fun ApiResult<SuccessResponse<SaveAirportResponseBody>, com.dalridex.model.response.ErrorResponse>.mapToDomain():
    ApiResult<com.dalbevan.app2.models.domain.SaveAirportResponseBody, ErrorResponse> {
    // Every branch is rebuilt rather than cast, because the error type changes from the response
    // ErrorResponse to the domain one. Network and unknown failures pass their throwable through
    // unchanged, HTTP failures keep their status code, and only HTTP and API error bodies are
    // mapped.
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

/**
 * Each element goes through its own mapToDomain and keeps its position. An empty list gives an
 * empty ArrayList. The result is copied into a new ArrayList to match the declared return type.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_Element")
fun List<com.dalridex.model.response.element.Element>.mapToDomain(): ArrayList<Element> {
    return ArrayList(this.map { it.mapToDomain() })
}

/**
 * This overload calls itself through conditionalDropDowns, so nested dropdowns are mapped to
 * whatever depth the response nests them. Each entry keeps its key and gets a fully mapped copy of
 * its value.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_FormFieldTitleDropDownDTO_Data_ConditionalDropdown")
fun List<FormFieldTitleDropDownDTO.ThisElementData.ConditionalDropdown>.mapToDomain():
    ArrayList<FormFieldTitleDropDown.ThisElementData.ConditionalDropdown> {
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
                conditionalDropdown = it.value.conditionalDropDowns.mapToDomain(),
                keys = it.value.keys,
                webToCase = it.value.webToCaseAssociatedData.map { data ->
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
 * Each leg is reduced to its tripType, and legs keep their input order.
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
 * Only id, type, image and titleTextView are carried over, passed positionally in that order.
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

@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_ButtonSubModel")
fun List<ButtonSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel> {
    return ArrayList(this.map { it.mapToDomain(null) })
}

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
 * Passenger defaults go through the PassengerSubModel list overload, so every default passenger is
 * mapped one by one.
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

@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_IconListItemSubModel")
fun List<IconListItemSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.IconListItemSubModel> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.submodels.IconListItemSubModel(
            title = it.title,
            image = it.image.mapToDomain()
        )
    })
}

@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_ImageSubModel")
fun List<ImageSubModel>.mapToDomain(): ArrayList<com.dalridex.model.response.element.submodels.ImageSubModel> {
    return ArrayList(this.map {
        it.mapToDomain()
    })
}

/**
 * start and end are copied as they are, so the domain model sees the same range bounds as the
 * response.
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
 * isRequired and value are copied as they are, so a field's required flag and current value are
 * never changed by mapping.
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
 * Both sides of a line item are mapped the same way, so a row keeps its left and right content in
 * place.
 */
@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_LineItemSubModel")
fun List<LineItemSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.LineItemSubModel> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.submodels.LineItemSubModel(
            leftItem = it.leftItem.mapToDomain(),
            rightItem = it.rightItem.mapToDomain()
        )
    })
}

/**
 * A null element stays null. Only a present element is mapped, while image, page and analytics are
 * always mapped.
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

@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_PassengerSubModel")
fun List<com.dalridex.model.response.element.submodels.PassengerSubModel>.mapToDomain(): ArrayList<PassengerSubModel> {
    return ArrayList(this.map {
        it.mapToDomain()
    })
}

@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_PetSubModel")
fun List<PetSubModel>.mapToDomain(): ArrayList<com.dalridex.model.response.element.submodels.PetSubModel> {
    return ArrayList(this.map {
        it.mapToDomain()
    })
}

/**
 * Only title, styleType and alignmentState are copied.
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

@JvmName("mapToDomaincom_pegasus_model_response_element_submodels_TitleAndDetailSubModel")
fun List<TitleAndDetailSubModel>.mapToDomain(): ArrayList<com.dalbevan.app2.models.domain.element.submodels.TitleAndDetailSubModel> {
    return ArrayList(this.map {
        com.dalbevan.app2.models.domain.element.submodels.TitleAndDetailSubModel(
            title = it.title,
            detail = it.detail
        )
    })
}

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
