package com.dalbevan.app2.misc

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.WUAuthInterceptor
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.loggedin.hub.HubScreenViewModel
import com.dalbevan.electra.theme.DalbeVanTheme
import com.dalridex.PegasusApiService
import com.dalridex.model.request.CreateAccountPostBody
import com.dalridex.model.response.element.Element
import com.dalridex.model.response.element.ListCTAIconHeadlineDTO
import com.dalridex.model.response.element.TextGroupbodycopysubcopyDTO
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.pegasus.PegasusStandIn

// The page scaffold: a server error shows the server's modal until it is dismissed, and a reload
// draws the page's elements, whose links reach the app.
@RunWith(RobolectricTestRunner::class)
class TypicalScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = PegasusStandIn.start()

    @After
    fun stop() = backend.stop()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        rule.waitForIdle()
    }

    @Test
    fun serverErrorShowsItsModalAndAReloadShowsThePage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        lateinit var api: PegasusApiService
        val users = AppUserManagerService(context, context.getSharedPreferences("typical-screen-test", Context.MODE_PRIVATE)) { api }
        val moshi = Moshi.Builder().add(PolymorphicJsonAdapterFactory.of(Element::class.java, "type")
            .withSubtype(ListCTAIconHeadlineDTO::class.java, "ListCTAIconHeadline")
            .withSubtype(TextGroupbodycopysubcopyDTO::class.java, "TextGroupbodycopysubcopy"))
            .add(KotlinJsonAdapterFactory()).build()
        api = Retrofit.Builder().client(OkHttpClient.Builder().addInterceptor(WUAuthInterceptor(users)).build()).baseUrl(backend.baseUrl)
            .addConverterFactory(ApiResultConverterFactory).addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(ApiResultCallAdapterFactory).build().create(PegasusApiService::class.java)

        // Signed out, the hub page is refused with the server's "sign in" modal.
        val hub = HubScreenViewModel(api, users, DeeplinkManagerService(), MixpanelManagerService(context))
        val routes = mutableListOf<AppLevelAction>()
        hub.appLevelActionEvent = { routes.add(it) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DalbeVanTheme { TypicalScreen(hub, hasTopAppBar = true) } }
        waitFor { hub.baseState.initialLoadComplete }

        rule.onNodeWithText("Please sign in").assertIsDisplayed()
        rule.onNodeWithText("No access token was sent.").assertIsDisplayed()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Please sign in").assertDoesNotExist()

        runBlocking {
            api.createAccount(CreateAccountPostBody("amy@example.com", "Secret123!", "Amy", "Lee", "5551234567"))
            val token = (api.login("amy@example.com", "Secret123!", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "read write", "client", "password")
                as ApiResult.Success).value.data
            users.login(token.access_token, token.refresh_token)
        }
        hub.loadPage()
        waitFor { !hub.baseState.isRefreshing }

        rule.onNodeWithText("How can we help?").assertIsDisplayed()
        rule.onNodeWithText("Call us").performClick()
        assertEquals("dalbevan://callUs", (routes.single() as AppLevelAction.ScreenRoute).route)
    }
}
