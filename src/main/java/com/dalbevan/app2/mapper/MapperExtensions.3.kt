package com.dalbevan.app2.mapper

import com.dalridex.model.response.element.SubPageFlightSearchDTO
import com.dalridex.model.response.element.SubPagePassengerPickerDTO
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.SubPageFlightSearch
import com.dalbevan.app2.models.domain.element.SubPagePassengerPicker
import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.AirportSubModel
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.models.domain.element.submodels.DynamicPropertiesSubModel

/**
 * A null receiver still yields a form: every leg field becomes null and the type is null. Only the
 * data and type come from the receiver.
 */
fun SubPageFlightSearchDTO.ThisElementData.RoundTripFlightSearchForm?.mapToDomain(): SubPageFlightSearch.ThisElementData.RoundTripFlightSearchForm {
    val type = this?.type
    return SubPageFlightSearch.ThisElementData.RoundTripFlightSearchForm(
        SubPageFlightSearch.ThisElementData.RoundTripFlightSearchForm.Data(
            SubPageFlightSearch.ThisElementData.RoundTripFlightLegViewData(
                this?.data?.roundTripFlightLegViewData?.dateRangeFormField?.let { mapToDomain(null, it) },
                this?.data?.roundTripFlightLegViewData?.departPassengersFormField?.let { mapToDomain(null, it) },
                this?.data?.roundTripFlightLegViewData?.departTimeFormField?.let { mapToDomain(null, it) },
                this?.data?.roundTripFlightLegViewData?.fromAirportFormField?.let { mapToDomain(null, it) },
                this?.data?.roundTripFlightLegViewData?.image?.mapToDomain(),
                this?.data?.roundTripFlightLegViewData?.returnPassengersFormField?.let { mapToDomain(null, it) },
                this?.data?.roundTripFlightLegViewData?.returnTimeFormField?.let { mapToDomain(null, it) },
                this?.data?.roundTripFlightLegViewData?.toAirportFormField?.let { mapToDomain(null, it) },
            ),
            7
        ),
        type
    )
}

/**
 * A null receiver or any missing field maps to null rather than failing, so callers always get a
 * leg object.
 */
fun SubPageFlightSearchDTO.ThisElementData.FlightLegViewData?.mapToDomain(): SubPageFlightSearch.ThisElementData.FlightLegViewData {
    return SubPageFlightSearch.ThisElementData.FlightLegViewData(
        this?.departDateFormField?.let { mapToDomain(null, it) },
        this?.departTimeFormField?.let { mapToDomain(null, it) },
        this?.fromAirportFormField?.let { mapToDomain(null, it) },
        this?.image?.mapToDomain(),
        this?.passengerFormField?.let { mapToDomain(null, it) },
        this?.toAirportFormField?.let { mapToDomain(null, it) },
    )
}

/**
 * A null receiver or missing data still produces a form with an all-null leg. The last three Data
 * fields are always null here.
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
 * Unlike the other form mappers, this one throws NullPointerException when the receiver, its data
 * or its flightLegViewData is null. Only the button may be absent.
 */
fun SubPageFlightSearchDTO.ThisElementData.MultiLegFlightSearchForm?.mapToDomain(): SubPageFlightSearch.ThisElementData.MultiLegFlightSearchForm {
    val button = this?.data?.button?.mapToDomain(null)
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
 * The receiver must be non-null. A missing data block leaves image, stepper, subtitle and title
 * null, while id and type are still copied.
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
 * Same rules as the passenger item: a non-null receiver is required, and missing data gives null
 * fields.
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

fun ButtonSubModel.mapToDomain(tertiary: Boolean? = null): com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel {
    val title = this.title
    val selectedTitle = this.selectedTitle
    val styleType = this.styleType
    val action = this.action.mapToDomain()
    val image = this.image.mapToDomain()
    val selectedImage = this.selectedImage.mapToDomain()
    // Omitting the argument or passing null both mean not tertiary.
    val isTertiary = tertiary ?: false
    val disabledImage = this.disabledImage.mapToDomain()
    this.isPreselected
    // Buttons styled "disabled" are mapped as not enabled
    val isEnabled = this.styleType != "disabled"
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

fun com.dalridex.model.response.element.submodels.ActionSubModel.mapToDomain() = ActionSubModel(
    this.type,
    this.data,
    this.actionAnalytics.mapToDomain(),
    this.outboundPayloadKeys.mapToDomaincom_pegasus_model_response_element_submodels_KeyValueSubModel(),
)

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
 * Produces one DynamicPropertiesSubModel per entry, in the same order. An empty list maps to an
 * empty list.
 */
fun com.dalridex.model.response.element.submodels.AnalyticsSubModel.mapToDomain() = AnalyticsSubModel(
    this.trackingTitle, this.properties.mapToDomaincom_pegasus_model_response_element_submodels_KeyValueSubModel(), this.dynamicProperties.map {
        DynamicPropertiesSubModel(
            it.codeKey,
            it.mixpanelKey,
        )
    }
)
