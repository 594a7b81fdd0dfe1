package com.dalbevan.app2.screens.loggedin.searchairport

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.WUAuthInterceptor
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import com.dalbevan.electra.theme.DalbeVanTheme
import com.dalridex.PegasusApiService
import com.dalridex.model.request.CreateAccountPostBody
import com.dalridex.model.response.element.ContainerEmptyDTO
import com.dalridex.model.response.element.Element
import com.dalridex.model.response.element.SubPageAirportSearchSubPageDTO
import com.slack.eithernet.ApiResult
import com.slack.eithernet.ApiResultCallAdapterFactory
import com.slack.eithernet.ApiResultConverterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.pegasus.PegasusStandIn

// J9: the arrival sheet loads the airport sub-page, searches once the query is over two characters and
// hands the airport picked from the results to its caller.
@RunWith(RobolectricTestRunner::class)
class SearchAirportSheetTest {
    // The app's manifest declares no ComponentActivity, which createComposeRule starts.
    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createComposeRule()
    private val backend = PegasusStandIn.start()

    @After
    fun stop() = backend.stop()

    // Replies from the stand-in reach the view models through the main looper, which is run here.
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun typedQuerySearchesAndThePickedAirportGoesToTheCaller() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        lateinit var api: PegasusApiService
        val users = AppUserManagerService(context, context.getSharedPreferences("airport-sheet-test", Context.MODE_PRIVATE)) { api }
        val moshi = Moshi.Builder().add(PolymorphicJsonAdapterFactory.of(Element::class.java, "type")
            .withSubtype(ContainerEmptyDTO::class.java, "ContainerEmpty")
            .withSubtype(SubPageAirportSearchSubPageDTO::class.java, "SubPageAirportSearch"))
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
        val viewModel = ToSearchAirportBottomSheetViewModel(
            context.getSharedPreferences("airport-sheet-test", Context.MODE_PRIVATE), api, users, DeeplinkManagerService(), MixpanelManagerService(context)
        )
        var picked: AirportDataClass? = null

        rule.setContent {
            DalbeVanTheme {
                ToSearchAirportBottomSheet(
                    closeEvent = {},
                    airportSelected = { picked = it },
                    viewModel = viewModel,
                    type = SearchAirportBottomSheetType.ARRIVAL,
                    snackBarEvent = {}
                )
            }
        }
        waitFor { viewModel.bottomSheetState.subPageTitle.isNotEmpty() }

        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Teter")
        waitFor { viewModel.bottomSheetState.resultAirports.isNotEmpty() }
        rule.onAllNodesWithText("Teterboro", substring = true)[0].performClick()

        assertEquals("TEB", picked?.airportCode)
    }
}
