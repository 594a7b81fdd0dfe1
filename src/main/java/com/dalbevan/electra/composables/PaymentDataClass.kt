/*
 * Holds one payment option, keeping its split amount and selected flag as mutable Compose state.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

data class PaymentDataClass (
    val id : String,
    val type : String,
    val title : String,
    val subtitle : String,
    val image : ImageDataClass,
    val splitAmount : MutableState<String>,
    val isSelected : MutableState<Boolean>
)
