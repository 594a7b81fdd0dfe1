package com.dalbevan.app2.screens.loggedout.signin

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalridex.PegasusApiService
import com.dalridex.model.request.CreateAccountPostBody
import com.slack.eithernet.ApiResultCallAdapterFactory
import com.slack.eithernet.ApiResultConverterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.pegasus.PegasusStandIn

// J1: the sign-in button stays off until both fields are filled; signing in stores the tokens.
@RunWith(RobolectricTestRunner::class)
class SignInScreenViewModelTest {
    private val backend = PegasusStandIn.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun emptyFieldKeepsSignInOffAndSignInStoresTokens() {
        val api = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ApiResultConverterFactory)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(ApiResultCallAdapterFactory)
            .build().create(PegasusApiService::class.java)
        runBlocking { api.createAccount(CreateAccountPostBody("amy@example.com", "Secret123!", "Amy", "Lee", "5551234567")) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("signin-test", Context.MODE_PRIVATE)
        val users = AppUserManagerService(context, prefs) { api }
        val viewModel = SignInScreenViewModel(api, LocalUserInputValidator(), users, MixpanelManagerService(context))

        viewModel.state.email = "amy@example.com"
        viewModel.validateInput()
        assertFalse(viewModel.state.validInput)
        viewModel.state.password = "Secret123!"
        viewModel.validateInput()
        assertTrue(viewModel.state.validInput)

        viewModel.signIn()
        val deadline = System.currentTimeMillis() + 10_000
        while (!users.loggedIn && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(prefs.getBoolean("is_logged_in", false))
        assertEquals(users.authToken, prefs.getString("oauth_access_token", null))
        assertFalse(prefs.getString("oauth_refresh_token", null).isNullOrEmpty())
    }
}
