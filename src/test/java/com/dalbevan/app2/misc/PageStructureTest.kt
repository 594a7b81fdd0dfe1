/*
 * Renders a mapped backend page in a bare Compose host and checks that each element's text shows
 * and that button taps reach the action callback. The DTO page goes through mapToDomain, then each
 * element is passed to PageStructure inside the theme and a scrolling Column, and every tap
 * records the callback's first argument, a pair of type and data. Rule order matters: the
 * ExternalResource registers ComponentActivity with the package manager before the compose rule
 * launches it.
 */
package com.dalbevan.app2.misc

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dalridex.model.response.Page
import com.dalridex.model.response.SuccessResponse
import com.dalridex.model.response.element.ButtonSingleCTAButtonDTO
import com.dalridex.model.response.element.CardImageTitleHeadlineCTADTO
import com.dalridex.model.response.element.CardLowPriorityAlertNotificationsDTO
import com.dalridex.model.response.element.CardPriceRangeDTO
import com.dalridex.model.response.element.TextGroupbodycopysubcopyDTO
import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.PageMetaDataSubModel
import com.dalridex.model.response.element.submodels.TextViewSubModel
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.electra.theme.DalbeVanTheme
import com.slack.eithernet.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageStructureTest {
    // The app's manifest declares no ComponentActivity, which createComposeRule starts.
    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        // Runs before each test; addActivityIfNotPresent leaves an existing registration as it is.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    /**
     * order = 1 nests this rule inside hostActivity, so the activity is registered by the time the
     * rule starts it.
     */
    @get:Rule(order = 1)
    val rule = createComposeRule()

    @Test
    fun backendPageShowsEachElementAndSendsButtonActions() {
        val backendPage: ApiResult<SuccessResponse<Page>, com.dalridex.model.response.ErrorResponse> = ApiResult.success(
            SuccessResponse(
                "ok", Page(
                    metadata = PageMetaDataSubModel(pageTitle = "Home"),
                    elements = listOf(
                        TextGroupbodycopysubcopyDTO("TextGroupbodycopysubcopy", TextGroupbodycopysubcopyDTO.ThisElementData(headline = "Where to next?", copy = "Book a private flight")),
                        CardImageTitleHeadlineCTADTO(
                            "CardImageTitleHeadlineCTA",
                            CardImageTitleHeadlineCTADTO.ThisElementData(
                                title = "Members", headline = "Hot Nights", copy = "Stays this weekend",
                                button = ButtonSubModel(title = "SEE STAYS", action = ActionSubModel(type = "in_app_browser", data = "https://stays.example")),
                            ),
                        ),
                        CardPriceRangeDTO("CardPriceRange", CardPriceRangeDTO.ThisElementData(title = "Price Range", subtitle = "Estimated", copy = "$ 23,651 - $ 30,668")),
                        CardLowPriorityAlertNotificationsDTO(
                            "CardLowPriorityAlertNotifications",
                            CardLowPriorityAlertNotificationsDTO.ThisElementData(
                                title = "Teterboro is closer",
                                copyTextView = TextViewSubModel(copy = "KTEB"),
                                buttonOne = ButtonSubModel(title = "USE KTEB", action = ActionSubModel(type = "screenAction", data = "selectAlternateAirport")),
                            ),
                        ),
                        ButtonSingleCTAButtonDTO("Button", ButtonSingleCTAButtonDTO.ThisElementData(button = ButtonSubModel(title = "NEXT", action = ActionSubModel(type = "page_next")))),
                    )
                )
            )
        )
        // The cast fails the test if mapping produced an error instead of a page.
        val page = (backendPage.mapToDomain() as ApiResult.Success).value
        // Records actions in the order they arrive, so the final comparison also checks tap order.
        val actions = mutableListOf<Pair<String, String>>()

        rule.setContent {
            DalbeVanTheme {
                // verticalScroll gives performScrollTo a scrollable parent, which lets it reach
                // elements beyond the test window.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // The callback keeps only its first argument, the action pair; the other two
                    // are ignored.
                    page.elements.forEach { element ->
                        PageStructure(element, { action, _, _ -> actions.add(action) })
                    }
                }
            }
        }

        // Each text is scrolled into view before the displayed check, because the Column can be
        // taller than the window.
        listOf("Where to next?", "Book a private flight", "Hot Nights", "Stays this weekend", "Price Range", "$ 23,651 - $ 30,668", "Teterboro is closer")
            .forEach { rule.onNodeWithText(it).performScrollTo().assertIsDisplayed() }

        // The taps run in the same order as the expected list below.
        rule.onNodeWithText("SEE STAYS").performScrollTo().performClick()
        rule.onNodeWithText("NEXT").performScrollTo().performClick()
        // The alternate-airport button carries the suggested airport after its action data.
        rule.onNodeWithText("USE KTEB").performScrollTo().performClick()
        // A button whose action has no data reports an empty string, as page_next gives "". The
        // alert's data joins action data and copy with an underscore: selectAlternateAirport + "_"
        // + KTEB.
        assertEquals(
            listOf(
                Pair("in_app_browser", "https://stays.example"),
                Pair("page_next", ""),
                Pair("screenAction", "selectAlternateAirport_KTEB"),
            ),
            actions,
        )
    }
}
