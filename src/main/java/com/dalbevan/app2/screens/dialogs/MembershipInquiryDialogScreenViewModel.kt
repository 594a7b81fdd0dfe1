/*
 * Sends the membership inquiry in viewModelScope, so the request is cancelled if the view model is
 * cleared, and reports the outcome only through callbacks supplied by the dialog.
 */
package com.dalbevan.app2.screens.dialogs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.dalridex.model.response.element.CardSnackBarDTO
import com.slack.eithernet.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MembershipInquiryDialogScreenViewModel @Inject constructor( savedStateHandle: SavedStateHandle,
                                              val pegasusApiService: PegasusApiService  ): ViewModel() {


    fun requestInfo(closeEvent: () -> Unit, successEvent: (String) -> Unit) {
        viewModelScope.launch {
            val result = pegasusApiService.membershipInquiry()
            // closeEvent runs before the result is checked, so the dialog closes on both success
            // and failure.
            closeEvent()
            // A failure produces no callback, so the user sees the dialog close with no message.
            when (result) {
                is ApiResult.Success -> {
                    val data = result.value.data
                    // The cast requires the success payload to be a CardSnackBarDTO; any other
                    // type throws inside the coroutine.
                    val successMsg = (data as CardSnackBarDTO).data.copy
                    successEvent(successMsg)
                }
                is ApiResult.Failure -> {}
            }
        }
    }

}
