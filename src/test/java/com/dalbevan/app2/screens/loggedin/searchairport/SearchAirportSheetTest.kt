package com.dalbevan.app2.screens.loggedin.searchairport

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.StandInPages
import com.dalbevan.app2.idleMainLooperUntil
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import com.dalbevan.electra.theme.DalbeVanTheme
import com.dalridex.model.response.element.ContainerEmptyDTO
import com.dalridex.model.response.element.SubPageAirportSearchSubPageDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The arrival sheet loads the airport sub-page, searches once the query is over two characters and
// hands the airport picked from the results to its caller.
@RunWith(RobolectricTestRunner::class)
class SearchAirportSheetTest {
    // The app's manifest declares no ComponentActivity, which createComposeRule starts.
    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        // Runs before the compose rule's activity is launched; addActivityIfNotPresent leaves an
        // entry that already exists alone.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createComposeRule()
    private val pages = StandInPages("airport-sheet-test",
        ContainerEmptyDTO::class.java to "ContainerEmpty", SubPageAirportSearchSubPageDTO::class.java to "SubPageAirportSearch")

    @After
    fun stop() = pages.stop()

    @Test
    fun typedQuerySearchesAndThePickedAirportGoesToTheCaller() {
        pages.signIn()
        // The view model gets its own SharedPreferences file, named after the test, alongside the
        // signed-in api and user store.
        val viewModel = ToSearchAirportBottomSheetViewModel(
            pages.context.getSharedPreferences("airport-sheet-test", Context.MODE_PRIVATE), pages.api, pages.users, DeeplinkManagerService(), MixpanelManagerService(pages.context)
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
        // A non-empty sub-page title marks the airport sub-page as loaded before any input is
        // sent.
        idleMainLooperUntil { viewModel.bottomSheetState.subPageTitle.isNotEmpty() }

        // Types into the first node that accepts text input, the sheet's search field; "Teter" has
        // five characters, past the two-character threshold for searching.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Teter")
        // A lambda rather than a stored result, so each call queries the current semantics tree,
        // including results that arrive later.
        val teterboro = { rule.onAllNodesWithText("Teterboro", substring = true) }
        idleMainLooperUntil { teterboro().fetchSemanticsNodes().isNotEmpty() }
        // Clicks the first node whose text contains Teterboro.
        teterboro()[0].performClick()

        // picked stays null unless the callback ran, and null would fail this comparison with the
        // code TEB.
        assertEquals("TEB", picked?.airportCode)
    }
}
