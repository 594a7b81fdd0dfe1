/*
 * Drives FlyScreenViewModel directly, with no UI, through a one-way search. The signed-in pages
 * helper serves the fly page, and the view model's selection methods fill the form. The readiness
 * flag is checked before and after the last field, passengers. Then page_next is sent, and the
 * backend's recorded search is looked up by the clientId kept in the state.
 */
package com.dalbevan.app2.screens.loggedin.fly

import com.dalbevan.app2.StandInPages
import com.dalbevan.app2.idleMainLooperUntil
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import com.dalridex.model.response.element.ButtonSingleCTAButtonDTO
import com.dalridex.model.response.element.CardLowPriorityAlertNotificationsDTO
import com.dalridex.model.response.element.ContainerEmptyDTO
import com.dalridex.model.response.element.SubPageFlightSearchDTO
import com.dalridex.model.response.element.TextGroupbodycopysubcopyDTO
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The one-way form is ready only once every field is chosen; "next" validates it with the backend and keeps
// the search's clientId for the results screen.
@RunWith(RobolectricTestRunner::class)
class FlyScreenViewModelTest {
    /**
     * Pairs each element DTO class that the fly page can contain with its type name.
     */
    private val pages = StandInPages("fly-test", ContainerEmptyDTO::class.java to "ContainerEmpty",
        SubPageFlightSearchDTO::class.java to "SubPageFlightSearch", TextGroupbodycopysubcopyDTO::class.java to "TextGroupbodycopysubcopy",
        ButtonSingleCTAButtonDTO::class.java to "Button", CardLowPriorityAlertNotificationsDTO::class.java to "CardLowPriorityAlertNotifications")

    @After
    fun stop() = pages.stop()

    @Test
    fun oneWayFormIsReadyWhenCompleteAndValidatesToAClientId() {
        pages.signIn()
        val viewModel = FlyScreenViewModel(pages.api, pages.users, DeeplinkManagerService(), MixpanelManagerService(pages.context))
        idleMainLooperUntil { viewModel.baseState.initialLoadComplete }

        // Each field action is sent just before the airport picked for it.
        viewModel.screenLevelActionEvent("from_0", null)
        viewModel.airportSelected(AirportDataClass(airportId = "1", airportCode = "TEB", airportName = "Teterboro Airport"), false)
        viewModel.screenLevelActionEvent("to_0", null)
        viewModel.airportSelected(AirportDataClass(airportId = "2", airportCode = "HPN", airportName = "Westchester County Airport"), false)
        // A date a week ahead keeps the search in the future whenever the test runs.
        val date = LocalDate.now().plusDays(7)
        viewModel.dateSelected(date.year, date.monthValue, date.dayOfMonth, 0, 0, 0, false)
        viewModel.timeSelected(10, 30, false)
        // With airports, date and time set but no passengers, the form is not yet ready.
        assertFalse(viewModel.flyScreenState.currentFormReadyForSubmission)
        viewModel.passengerSelected(2, 0, false)
        assertTrue(viewModel.flyScreenState.currentFormReadyForSubmission)

        viewModel.screenLevelActionEvent("page_next", null)
        // Validation goes to the backend asynchronously; sendToNextPage turning true marks that
        // the reply arrived.
        idleMainLooperUntil { viewModel.flyScreenState.sendToNextPage }
        assertTrue(viewModel.flyScreenState.clientId.isNotEmpty())
        assertEquals("one-way", viewModel.flyScreenState.tripTypeCodeValue)
        // The !! fails if the backend has no search under that clientId, and the single leg must
        // end at the chosen destination.
        assertEquals("HPN", pages.backend.searches[viewModel.flyScreenState.clientId]!!.legs.single().to.code)
    }
}
