package com.dalbevan.app2.screens.loggedout.signin

import android.content.Context
import com.dalbevan.app2.StandInPages
import com.dalbevan.app2.idleMainLooperUntil
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalridex.model.request.CreateAccountPostBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The sign-in button stays off until both fields are filled; signing in stores the tokens.
@RunWith(RobolectricTestRunner::class)
class SignInScreenViewModelTest {
    private val pages = StandInPages("signin-test")

    @After
    fun stop() = pages.stop()

    @Test
    fun emptyFieldKeepsSignInOffAndSignInStoresTokens() {
        val api = pages.api
        val users = pages.users
        // runBlocking makes the account exist before the view model tries to sign in with it.
        runBlocking { api.createAccount(CreateAccountPostBody("amy@example.com", "Secret123!", "Amy", "Lee", "5551234567")) }
        val prefs = pages.context.getSharedPreferences("signin-test", Context.MODE_PRIVATE)
        val viewModel = SignInScreenViewModel(api, LocalUserInputValidator(), users, MixpanelManagerService(pages.context))

        viewModel.state.email = "amy@example.com"
        // Validation is rerun by hand after each field change, and the flag is checked in between
        // the two changes.
        viewModel.validateInput()
        assertFalse(viewModel.state.validInput)
        viewModel.state.password = "Secret123!"
        viewModel.validateInput()
        assertTrue(viewModel.state.validInput)

        viewModel.signIn()
        // The looper is idled until the user store reports logged in, so the preference checks
        // below see the stored result.
        idleMainLooperUntil { users.loggedIn }
        assertTrue(prefs.getBoolean("is_logged_in", false))
        assertEquals(users.authToken, prefs.getString("oauth_access_token", null))
        assertFalse(prefs.getString("oauth_refresh_token", null).isNullOrEmpty())
    }
}
