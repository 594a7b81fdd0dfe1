package com.dalbevan.app2.screens.loggedin.member

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.WUAuthInterceptor
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.CardStaysHotNights
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.loggedin.member.concierge.ConciergeDetailsViewModel
import com.dalridex.PegasusApiService
import com.dalridex.model.request.CreateAccountPostBody
import com.dalridex.model.response.element.CardStaysHotNightsDTO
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.pegasus.PegasusStandIn

// J28, J29: the Hot Nights stays and the concierge page load through PegasusApiService (built like the app's
// provider, with the element types these pages use) from the stand-in, and a stay's card leads to the details route.
@RunWith(RobolectricTestRunner::class)
class MemberPagesTest {
    private val backend = PegasusStandIn.start()

    @After
    fun stop() = backend.stop()

    private fun <T : SduiViewModel> loaded(viewModel: T): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (!viewModel.baseState.initialLoadComplete && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel
    }

    @Test
    fun staysAndConciergeLoadAndAStayOpensItsDetails() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        lateinit var api: PegasusApiService
        val users = AppUserManagerService(context, context.getSharedPreferences("member-pages-test", Context.MODE_PRIVATE)) { api }
        val moshi = Moshi.Builder().add(PolymorphicJsonAdapterFactory.of(Element::class.java, "type")
            .withSubtype(CardStaysHotNightsDTO::class.java, "CardStaysHotNights")
            .withSubtype(ListCTAIconHeadlineDTO::class.java, "ListCTAIconHeadline")
            .withSubtype(TextGroupbodycopysubcopyDTO::class.java, "TextGroupbodycopysubcopy"))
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
        val deeplinks = DeeplinkManagerService()
        val mixpanel = MixpanelManagerService(context)

        val stays = loaded(InspiratoStaysViewModel(api, users, deeplinks, mixpanel))
        val routes = mutableListOf<AppLevelAction>()
        stays.appLevelActionEvent = { routes += it }
        val cards = stays.baseState.list.filterIsInstance<CardStaysHotNights>()
        assertEquals(backend.stays.size, cards.size)
        val action = cards.first().data.surfaceAction
        stays.elementClickEvent(action.type to action.data, action.actionAnalytics.trackingTitle to action.actionAnalytics.properties, emptyList())
        assertEquals("dalbevan://hotNightDetails", (routes.single() as AppLevelAction.ScreenRoute).route)

        val concierge = loaded(ConciergeDetailsViewModel(api, users, deeplinks, mixpanel))
        assertEquals("Concierge", concierge.baseState.screenTitle)
        assertTrue(concierge.baseState.list.isNotEmpty())
    }
}
