/*
 * Describes one luggage row. Its amount, bounds and bound-reached flags are Compose MutableState,
 * so composables that read them recompose when they change.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

/**
 * The reached flags are stored rather than computed from the amount, so whoever changes the amount
 * must update them too.
 */
data class LuggageItem(
    val luggageIcon: ImageDataClass,
    val luggageTitle: String,
    val luggageSubTitle: String,
    val codeValue: String,
    val currentSelectedAmount: MutableState<Int>,
    val minNumberValue: MutableState<Int>,
    val maxNumberValue: MutableState<Int>,
    val minNumberReached: MutableState<Boolean>,
    val maxNumberReached: MutableState<Boolean>,
    val incrementButtonIcon: ImageDataClass,
    val decrementButtonIcon: ImageDataClass,
    val incrementActionOnClick: (String, String) -> Unit,
    val decrementActionOnClick: (String, String) -> Unit,
)
