package com.dalbevan.app2.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start. README's Start command runs this class; the signed-out start is saved as
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val app = AppUnderTest()
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun startsSignedOutOnSignIn() {
        compose.onNodeWithText("SIGN IN").assertExists()
        compose.onNodeWithText("Email").assertExists()
        val view = compose.activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        val file = File("target/start.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start: the app's first screen is saved in ${file.absolutePath}")
    }
}

/** Signed in (tokens in preferences), the app starts on the Home tab with the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun startsOnHomeWithTheBottomBar() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("My Trips").fetchSemanticsNodes().isNotEmpty() }
        // the tab labels (some also stand in the dashboard's page)
        listOf("Home", "Fly", "Members", "Account").forEach {
            assertTrue(it, compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty())
        }
    }
}
