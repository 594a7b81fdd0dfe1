/*
 * Immutable value describing one passenger: names, contact details, profile image, birth date,
 * weight, role flags and age group.
 */
package com.dalbevan.app2.models.domain.element.submodels

/**
 * Every property is non-nullable, and dateOfBirth and ageGroupType are plain strings with no
 * format checked here.
 */
data class PassengerSubModel(
    val id: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val prefix: String,
    val suffix: String,
    val phone: String,
    val email: String,
    val profileImage: ImageSubModel,
    val dateOfBirth: String,
    val weight: Int,
    val isLeadPassenger: Boolean,
    val isFavPassenger: Boolean,
    val isAuthorizedUser: Boolean,
    val ageGroupType: String
)
