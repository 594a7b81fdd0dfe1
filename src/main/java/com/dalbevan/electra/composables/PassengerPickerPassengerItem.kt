package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// passenger item data class

data class PassengerPickerPassengerItem (
    val passengerId : String ="",
    val profileImage : ImageDataClass = ImageDataClass(),
    val title : MutableState<String> =  mutableStateOf(""),
    val subtitle : String = "",
    val optionalIcon : ImageDataClass = ImageDataClass(),
    val firstName : MutableState<String> = mutableStateOf(""),
    val middleName  : MutableState<String> = mutableStateOf(""),
    val lastName  : MutableState<String> = mutableStateOf(""),
    var phoneNumber : String = "",
    var email : String = "",
    val prefix : String = "",
    val suffix : String = "",
    val dateOfBirth : String = "",
    val ageGroupType : String = "",
    var weight : Int = 0,

    val isLeadPassenger : MutableState<Boolean> =  mutableStateOf(false),
    val isFavPassenger : Boolean = false,
    val isAuthorizedUser : Boolean = false,

    val isPet : Boolean = false,
)
