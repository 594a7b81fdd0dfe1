package com.dalbevan.app2.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.dalbevan.app2.rootapp.App2MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J19: a pet added from the Account tab is saved through user/passenger. */
@RunWith(RobolectricTestRunner::class)
class AddPetJobTest {
    private val app = AppUnderTest(signedIn = true)
    private val compose = createAndroidComposeRule<App2MainActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(app).around(compose)
    private val booking = BookingFlow(compose)

    private fun type(field: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(field, substring = true)).performScrollTo().performTextInput(text)

    @Test fun anAddedPetIsSaved() {
        compose.openTab("account")
        booking.waitFor("Add a pet")
        compose.onNodeWithText("Add a pet").performScrollTo().performClick()
        booking.waitFor("Pet information")
        type("Name", "Biscuit")
        type("Weight (lbs)", "30")
        compose.onNodeWithText("Dog").performScrollTo().performClick()
        compose.onNodeWithText("Save").performClick()

        val me = app.backend.accounts.single()
        compose.waitUntil(10_000) { me.pets.size == 1 }
        assertEquals(listOf("Biscuit", 30, "Dog"), me.pets.single().let { listOf(it.name, it.weight, it.petType) })
        booking.waitFor("Contact details")
    }
}
