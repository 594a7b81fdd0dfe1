package com.dalbevan.app2.screens.loggedin.fly

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.WUAuthInterceptor
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import com.dalridex.PegasusApiService
import com.dalridex.model.request.CreateAccountPostBody
import com.dalridex.model.response.element.ButtonSingleCTAButtonDTO
import com.dalridex.model.response.element.CardLowPriorityAlertNotificationsDTO
import com.dalridex.model.response.element.ContainerEmptyDTO
import com.dalridex.model.response.element.Element
import com.dalridex.model.response.element.SubPageFlightSearchDTO
import com.dalridex.model.response.element.TextGroupbodycopysubcopyDTO
import com.slack.eithernet.ApiResult
import com.slack.eithernet.ApiResultCallAdapterFactory
import com.slack.eithernet.ApiResultConverterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.pegasus.PegasusStandIn

// J8: the one-way form is ready only once every field is chosen; "next" validates it with the backend and keeps
// the search's clientId for the results screen.
@RunWith(RobolectricTestRunner::class)
class FlyScreenViewModelTest {
    private val backend = PegasusStandIn.start()

    @After
    fun stop() = backend.stop()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun oneWayFormIsReadyWhenCompleteAndValidatesToAClientId() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        lateinit var api: PegasusApiService
        val users = AppUserManagerService(context, context.getSharedPreferences("fly-test", Context.MODE_PRIVATE)) { api }
        val moshi = Moshi.Builder().add(PolymorphicJsonAdapterFactory.of(Element::class.java, "type")
            .withSubtype(ContainerEmptyDTO::class.java, "ContainerEmpty")
            .withSubtype(SubPageFlightSearchDTO::class.java, "SubPageFlightSearch")
            .withSubtype(TextGroupbodycopysubcopyDTO::class.java, "TextGroupbodycopysubcopy")
            .withSubtype(ButtonSingleCTAButtonDTO::class.java, "Button")
            .withSubtype(CardLowPriorityAlertNotificationsDTO::class.java, "CardLowPriorityAlertNotifications"))
            .add(KotlinJsonAdapterFactory()).build()
        api = Retrofit.Builder().client(OkHttpClient.Builder().addInterceptor(WUAuthInterceptor(users)).build()).baseUrl(backend.baseUrl)
            .addConverterFactory(ApiResultConverterFactory).addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(ApiResultCallAdapterFactory).build().create(PegasusApiService::class.java)
        runBlocking {
            api.createAccount(CreateAccountPostBody("amy@example.com", "Secret123!", "Amy", "Lee", "5551234567"))
            val token = (api.login("amy@example.com", "Secret123!", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "read write", "client", "password")
                as ApiResult.Success).value.data
            users.login(token.access_token, token.refresh_token)
        }
        val viewModel = FlyScreenViewModel(api, users, DeeplinkManagerService(), MixpanelManagerService(context))
        waitFor { viewModel.baseState.initialLoadComplete }

        viewModel.screenLevelActionEvent("from_0", null)
        viewModel.airportSelected(AirportDataClass(airportId = "1", airportCode = "TEB", airportName = "Teterboro Airport"), false)
        viewModel.screenLevelActionEvent("to_0", null)
        viewModel.airportSelected(AirportDataClass(airportId = "2", airportCode = "HPN", airportName = "Westchester County Airport"), false)
        val date = LocalDate.now().plusDays(7)
        viewModel.dateSelected(date.year, date.monthValue, date.dayOfMonth, 0, 0, 0, false)
        viewModel.timeSelected(10, 30, false)
        assertFalse(viewModel.flyScreenState.currentFormReadyForSubmission)
        viewModel.passengerSelected(2, 0, false)
        assertTrue(viewModel.flyScreenState.currentFormReadyForSubmission)

        viewModel.screenLevelActionEvent("page_next", null)
        waitFor { viewModel.flyScreenState.sendToNextPage }
        assertTrue(viewModel.flyScreenState.clientId.isNotEmpty())
        assertEquals("one-way", viewModel.flyScreenState.tripTypeCodeValue)
        assertEquals("HPN", backend.searches[viewModel.flyScreenState.clientId]!!.legs.single().to.code)
    }
}
