/*
 * Runs three checks on the members tab. Each starts from openMembersTab, which waits for the
 * Member benefits heading so that later clicks act on a loaded page. One check follows the news
 * list to an article. One sends a membership inquiry and expects a snackbar quoting the account's
 * email. One renders the window into a bitmap and counts pixels of the picture's colour.
 */
package com.dalbevan.app2.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// Members tab (its stay card draws the stand-in's picture), news list and an article, membership inquiry dialog → snackbar.
@RunWith(RobolectricTestRunner::class)
class MembersJobsTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun openMembersTab() {
        compose.openTab("members")
        compose.waitForText("Member benefits")
    }

    @Test
    fun membersTabOpensTheNewsListAndAnArticle() {
        openMembersTab()
        compose.onNodeWithText("View all").performClick()
        compose.waitForText("Winter peak days")
        // onFirst picks the first Read link in tree order, which must open the article whose
        // headline is awaited next.
        compose.onAllNodesWithText("Read").onFirst().performClick()
        compose.waitForText("Two more super-midsize jets join the fleet")
    }

    @Test
    fun membershipInquiryIsSentAndConfirmedInASnackbar() {
        openMembersTab()
        compose.onNodeWithText("Ask about membership").performScrollTo().performClick()
        compose.waitForText("Request more membership information")
        compose.onNodeWithText("CONTACT ME").performClick()
        // The expected text embeds app.email, so it follows whatever address AppUnderTest is set
        // up with.
        compose.waitForText("A membership advisor will contact you at ${app.email}")
    }

    /**
     * NATIVE graphics mode lets Robolectric rasterise the draw calls, so the bitmap below holds
     * real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStayCardDrawsThePictureAtItsUrl() {
        openMembersTab()
        // The stand-in's stay.png is solid #2E8B57; the placeholder box is grey. The stays are
        // scrolled into view again each time, as the page may still be laying out.
        compose.waitUntil(15_000) {
            compose.onNodeWithText("See all stays").performScrollTo()
            val view = compose.activity.window.decorView
            // Draws the whole decor view into an ARGB_8888 bitmap the size of the window.
            val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            // A stride equal to the width packs every row into one flat array of width × height
            // ints.
            val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
            // The literal is the named colour with full alpha. It exceeds Int's range, so Kotlin
            // types it as Long, and toInt() turns it into the signed Int that getPixels returns.
            // More than 500 matches counts as the picture being drawn, and the lambda is retried
            // until that holds or 15 s pass.
            pixels.count { it == 0xFF2E8B57.toInt() } > 500
        }
    }
}
