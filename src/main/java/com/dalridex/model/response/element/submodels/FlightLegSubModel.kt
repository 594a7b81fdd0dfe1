/*
 * Bundles one flight leg's form parts: a status text and image, three input fields, a passenger
 * picker and a button.
 */
package com.dalridex.model.response.element.submodels

/**
 * Every property has a default, so the class can be built with no arguments.
 */
data class FlightLegSubModel(
    val id: String = "",
    val legStatus: String = "",
    val legStatusImage: ImageSubModel = ImageSubModel(),
    val departureAirportFormField: InputFieldSubModel = InputFieldSubModel(),
    val arrivalAirportFormField: InputFieldSubModel = InputFieldSubModel(),
    val dateFormField: InputFieldSubModel = InputFieldSubModel(),
    val passengerFormField: HeadlineNumberpickerSubModel = HeadlineNumberpickerSubModel(),
    val switchButton: ButtonSubModel = ButtonSubModel()
)
