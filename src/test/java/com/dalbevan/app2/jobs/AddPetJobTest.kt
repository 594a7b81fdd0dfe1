package com.dalbevan.app2.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pet added from the Account tab is saved through user/passenger. */
@RunWith(RobolectricTestRunner::class)
class AddPetJobTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * Stops short of Save so each test decides what the backend does when the save is sent.
     */
    private fun fillInBiscuit() {
        compose.openTab("account")
        compose.waitForText("Add a pet")
        compose.onNodeWithText("Add a pet").performScrollTo().performClick()
        compose.waitForText("Pet information")
        compose.typeInto("Name", "Biscuit")
        compose.typeInto("Weight (lbs)", "30")
        // Pet type is a choice to tap, not a field to type into; it is scrolled to first because
        // it can sit below the fields.
        compose.onNodeWithText("Dog").performScrollTo().performClick()
    }

    @Test fun anAddedPetIsSaved() {
        fillInBiscuit()
        compose.onNodeWithText("Save").performClick()

        val me = app.backend.accounts.single()
        // The wait ends only when exactly one pet is stored; single() below fails if more than one
        // arrived.
        compose.waitUntil(10_000) { me.pets.size == 1 }
        // Weight comes back as the number 30 though it was typed as the text "30".
        assertEquals(listOf("Biscuit", 30, "Dog"), me.pets.single().let { listOf(it.name, it.weight, it.petType) })
        compose.waitForText("Contact details")
    }

    @Test fun savingAPetWithTheServerUnreachableSaysSo() {
        fillInBiscuit()
        // Stopped after the form has loaded and been filled, so only the save request meets a
        // backend that no longer answers.
        app.backend.stop()
        compose.onNodeWithText("Save").performClick()
        compose.waitForText("No internet connection")
    }
}
