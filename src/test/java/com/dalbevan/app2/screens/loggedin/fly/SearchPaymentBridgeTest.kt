/*
 * Calls SearchPaymentScreenWebAppInterface directly, as the checkout page's script would, with a
 * flow view model and a payment view model sharing the same users. A message other than
 * "unauthorized" is kept unchanged as the confirmation post body and sets bookingWasSuccess.
 * "unauthorized" is expected to refresh the tokens, after which the payment view model's load
 * completes.
 */
package com.dalbevan.app2.screens.loggedin.fly

import com.dalbevan.app2.StandInPages
import com.dalbevan.app2.idleMainLooperUntil
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalridex.model.response.element.ListCreditsDTO
import com.dalridex.model.response.element.SubPagePaymentDTO
import com.dalridex.model.response.element.TextGroupCheckboxBodyCopyLinkDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The checkout page talks to the payment screen through its "androidWebview" bridge. A booking
// response becomes the confirmation request and marks the booking done; "unauthorized" gets new tokens.
@RunWith(RobolectricTestRunner::class)
class SearchPaymentBridgeTest {
    private val pages = StandInPages("payment-test", SubPagePaymentDTO::class.java to "SubPagePayment",
        ListCreditsDTO::class.java to "ListCredits", TextGroupCheckboxBodyCopyLinkDTO::class.java to "TextGroupCheckboxBodyCopyLink")

    @After
    fun stop() = pages.stop()

    @Test
    fun bookingResponseGoesToConfirmationAndUnauthorizedRefreshesTokens() {
        pages.signIn()
        val users = pages.users
        // Captured before any message, so a later change shows that a refresh happened.
        val signedInRefreshToken = users.refreshToken
        val mixpanel = MixpanelManagerService(pages.context)
        val flow = FlySearchFlowViewModel(pages.api, users, mixpanel)
        val payment = SearchPaymentViewModel(pages.api, users, DeeplinkManagerService(), mixpanel)
        val bridge = SearchPaymentScreenWebAppInterface(payment, flow)

        bridge.postMessage("eyJyZXNlcnZhdGlvbklkIjoiUjEifQ==")
        // The message string is stored as it was sent, not decoded, as the body's content.
        assertEquals("eyJyZXNlcnZhdGlvbklkIjoiUjEifQ==", flow.state.confirmationPageInstantBookPostBody?.content)
        assertTrue(flow.state.bookingWasSuccess)

        bridge.postMessage("unauthorized")
        // The refresh runs asynchronously, so the looper is idled until the stored refresh token
        // differs.
        idleMainLooperUntil { users.refreshToken != signedInRefreshToken }
        assertNotEquals(signedInRefreshToken, users.refreshToken)
        // After the refresh the payment view model's load must complete.
        idleMainLooperUntil { payment.baseState.initialLoadComplete }
    }
}
