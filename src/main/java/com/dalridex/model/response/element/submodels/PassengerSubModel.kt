/*
 * Holds one passenger's name parts, contact details, profile image, birth date, weight and flags
 * as an immutable value.
 */
package com.dalridex.model.response.element.submodels

/**
 * Every property has a default (an empty string, zero, false or ImageSubModel()), so the
 * no-argument constructor works, and data-class equality compares all sixteen properties.
 */
data class PassengerSubModel(
	val id: String = "",
	val firstName: String = "",
	val middleName: String = "",
	val lastName: String = "",
	val prefix: String = "",
	val suffix: String = "",
	val phone: String = "",
	val email: String = "",
	val profileImage: ImageSubModel = ImageSubModel(),
	val dateOfBirth: String = "",
	val weight: Int = 0,
	val isLeadPassenger: Boolean = false,
	val isFavPassenger: Boolean = false,
	val isAuthorizedUser: Boolean = false,
	val isPriceShared: Boolean = false,
	val ageGroupType: String = ""
)
