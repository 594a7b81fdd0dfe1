package com.dalbevan.app2.screens.loggedin.fly

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalridex.PegasusApiService
import com.dalridex.model.request.CreateAccountPostBody
import com.dalridex.model.response.element.Element
import com.dalridex.model.response.element.ListCreditsDTO
import com.dalridex.model.response.element.SubPagePaymentDTO
import com.dalridex.model.response.element.TextGroupCheckboxBodyCopyLinkDTO
import com.slack.eithernet.ApiResult
import com.slack.eithernet.ApiResultCallAdapterFactory
import com.slack.eithernet.ApiResultConverterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.pegasus.PegasusStandIn

// J21: the checkout page talks to the payment screen through its "androidWebview" bridge. A booking
// response becomes the confirmation request and marks the booking done; "unauthorized" gets new tokens.
@RunWith(RobolectricTestRunner::class)
class SearchPaymentBridgeTest {
    private val backend = PegasusStandIn.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun bookingResponseGoesToConfirmationAndUnauthorizedRefreshesTokens() {
        val api = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ApiResultConverterFactory)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(PolymorphicJsonAdapterFactory.of(Element::class.java, "type")
                .withSubtype(SubPagePaymentDTO::class.java, "SubPagePayment")
                .withSubtype(ListCreditsDTO::class.java, "ListCredits")
                .withSubtype(TextGroupCheckboxBodyCopyLinkDTO::class.java, "TextGroupCheckboxBodyCopyLink"))
                .add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(ApiResultCallAdapterFactory)
            .build().create(PegasusApiService::class.java)
        val tokens = runBlocking {
            api.createAccount(CreateAccountPostBody("amy@example.com", "Secret123!", "Amy", "Lee", "5551234567"))
            (api.login("amy@example.com", "Secret123!", "id", "secret", "read write", "client", "password") as ApiResult.Success).value.data
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val users = AppUserManagerService(context, context.getSharedPreferences("payment-test", Context.MODE_PRIVATE)) { api }
        users.login(tokens.access_token, tokens.refresh_token)
        val mixpanel = MixpanelManagerService(context)
        val flow = FlySearchFlowViewModel(api, users, mixpanel)
        val payment = SearchPaymentViewModel(api, users, DeeplinkManagerService(), mixpanel)
        val bridge = SearchPaymentScreenWebAppInterface(payment, flow)

        bridge.postMessage("eyJyZXNlcnZhdGlvbklkIjoiUjEifQ==")
        assertEquals("eyJyZXNlcnZhdGlvbklkIjoiUjEifQ==", flow.state.confirmationPageInstantBookPostBody?.content)
        assertTrue(flow.state.bookingWasSuccess)

        bridge.postMessage("unauthorized")
        val deadline = System.currentTimeMillis() + 10_000
        while (users.refreshToken == tokens.refresh_token && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNotEquals(tokens.refresh_token, users.refreshToken)
        while (!payment.baseState.initialLoadComplete && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
