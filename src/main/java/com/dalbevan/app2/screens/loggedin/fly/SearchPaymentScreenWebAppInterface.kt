/*
 * Receives string messages that the payment page's JavaScript posts through the bridge.
 * "unauthorized" triggers a token refresh, and "completionHandler" logs an analytics event. Any
 * other string is taken as the booking result and stored in the shared flow state, where
 * SearchPaymentScreen's success effect picks it up.
 */
package com.dalbevan.app2.screens.loggedin.fly

import android.webkit.JavascriptInterface
import com.dalridex.model.request.GetConfirmationPageInstantBookPostBody
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel

class SearchPaymentScreenWebAppInterface constructor(
    private val pageViewModel: SearchPaymentViewModel,
    private val searchFlowViewModel: FlySearchFlowViewModel
) {
    /**
     * Android calls this on the WebView's JavaBridge thread, not the main thread.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        when (message) {
            "unauthorized" -> {
                pageViewModel.refreshAuthToken()
            }
            "completionHandler" -> {
                this.pageViewModel.mixpanelManagerService.logMixpanelEvent(
                    eventTitle = "Finish Loading Web View",
                    listOf(KeyValueSubModel(
                        "URL Loaded without the token",
                        isRequired = false,
                        value = "https://${pageViewModel.getBaseUrl()}.bookingsite.example/src/client/flight-search/booking/payment?t=[REMOVED]&wupWebview=true"
                    ))
                )
            }
            else -> {
                // The raw message becomes the confirmation body unchanged. The body is set before
                // the flag because the screen's effect checks both.
                searchFlowViewModel.state.confirmationPageInstantBookPostBody = GetConfirmationPageInstantBookPostBody(content = message)
                searchFlowViewModel.state.bookingWasSuccess = true
            }
        }
    }
}
