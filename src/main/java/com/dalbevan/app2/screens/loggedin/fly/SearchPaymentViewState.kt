/*
 * Holds observable state for whether the payment-selection bottom sheet is shown; it starts
 * hidden.
 */
package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SearchPaymentViewState {

    var selectPaymentBottomSheetVisible by mutableStateOf(false)

}
