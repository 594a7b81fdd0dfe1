package com.dalbevan.app2.screens.loggedin.member

import com.dalbevan.app2.StandInPages
import com.dalbevan.app2.idleMainLooperUntil
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.CardStaysHotNights
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.loggedin.member.concierge.ConciergeDetailsViewModel
import com.dalridex.model.response.element.CardStaysHotNightsDTO
import com.dalridex.model.response.element.ListCTAIconHeadlineDTO
import com.dalridex.model.response.element.TextGroupbodycopysubcopyDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The Hot Nights stays and the concierge page load through PegasusApiService (built like the app's
// provider, with the element types these pages use) from the stand-in, and a stay's card leads to the details route.
@RunWith(RobolectricTestRunner::class)
class MemberPagesTest {
    /**
     * Each pair maps an element DTO class to the type name it is registered under for decoding
     * these pages.
     */
    private val pages = StandInPages("member-pages-test", CardStaysHotNightsDTO::class.java to "CardStaysHotNights",
        ListCTAIconHeadlineDTO::class.java to "ListCTAIconHeadline", TextGroupbodycopysubcopyDTO::class.java to "TextGroupbodycopysubcopy")

    @After
    fun stop() = pages.stop()

    /**
     * Idles the main looper until the model reports its initial load complete, then hands back the
     * same model so that building and waiting fit in one expression.
     */
    private fun <T : SduiViewModel> loaded(viewModel: T): T {
        idleMainLooperUntil { viewModel.baseState.initialLoadComplete }
        return viewModel
    }

    @Test
    fun staysAndConciergeLoadAndAStayOpensItsDetails() {
        pages.signIn()
        val deeplinks = DeeplinkManagerService()
        val mixpanel = MixpanelManagerService(pages.context)

        val stays = loaded(InspiratoStaysViewModel(pages.api, pages.users, deeplinks, mixpanel))
        val routes = mutableListOf<AppLevelAction>()
        // Collects every app-level action the model emits, so the test can assert that the click
        // produced exactly one.
        stays.appLevelActionEvent = { routes += it }
        val cards = stays.baseState.list.filterIsInstance<CardStaysHotNights>()
        assertEquals(pages.backend.stays.size, cards.size)
        val action = cards.first().data.surfaceAction
        // Replays the first card's surface action as a tap would: the action type and data, then
        // its tracking title and properties, with an empty list as the last argument.
        stays.elementClickEvent(action.type to action.data, action.actionAnalytics.trackingTitle to action.actionAnalytics.properties, emptyList())
        // single() fails if the click emitted no action or more than one, and the cast fails if
        // the action is of another kind.
        assertEquals("dalbevan://hotNightDetails", (routes.single() as AppLevelAction.ScreenRoute).route)

        // The concierge model reuses the same deeplink and analytics services as the stays model.
        val concierge = loaded(ConciergeDetailsViewModel(pages.api, pages.users, deeplinks, mixpanel))
        assertEquals("Concierge", concierge.baseState.screenTitle)
        assertTrue(concierge.baseState.list.isNotEmpty())
    }
}
