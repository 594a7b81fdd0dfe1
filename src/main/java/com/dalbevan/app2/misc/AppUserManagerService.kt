/*
 * Holds the signed-in session and per-screen loaded flags as Compose-observable state, seeded from
 * SharedPreferences at construction. login commits the tokens and the logged-in flag synchronously
 * and mirrors them into state. It then fetches a Firebase push token and registers it with the API
 * on a background coroutine. logOut unregisters that token in the background, then clears the same
 * preferences and state. That clearing is skipped if a login happened in the meantime, which
 * loginGeneration detects.
 */
package com.dalbevan.app2.misc

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.edit
import com.auth0.android.jwt.JWT
import com.dalbevan.app.app.BuildConfig
import com.google.firebase.messaging.FirebaseMessaging
import com.dalridex.PegasusApiService
import com.dalridex.model.request.PushRegistrationRequestDTO
import dagger.Lazy
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppUserManagerService(context: Context?, val sharedPreferences: SharedPreferences, private val apiService: Lazy<PegasusApiService>) {
  var forceUpgradeIsInvoked by mutableStateOf(false)
  var useEtagCache by mutableStateOf(sharedPreferences.getBoolean("use_etag_cache", true))

  /**
   * A stored value with a "Bearer " prefix is exposed without it, so "Bearer abc" becomes "abc".
   * The setter is private, so only login and logOut change it.
   */
  var authToken: String? by mutableStateOf(sharedPreferences.getString("oauth_access_token", null)?.replace("Bearer ", ""))
    private set
  var refreshToken: String? by mutableStateOf(sharedPreferences.getString("oauth_refresh_token", null))
  /**
   * If no flag was ever stored, this falls back to whether a non-blank token was loaded, so
   * authToken must be initialized above this line.
   */
  var loggedIn: Boolean by mutableStateOf(sharedPreferences.getBoolean("is_logged_in", !authToken.isNullOrBlank()))
    private set

  var currentEnv by mutableStateOf(sharedPreferences.getString("qa_environment", null))

  var backgroundType by mutableStateOf(TEMP_BACKGROUND_TYPE.G7_DAY)
  var cloudOnBackground by mutableStateOf(false)

  var hasSeenInOrUpScreen by mutableStateOf(sharedPreferences.getBoolean("has_seen_in_or_up_screen", false))

  var homeScreenIsLoaded by mutableStateOf(false)
  var flyScreenIsLoaded by mutableStateOf(false)
  var myTripsScreenIsLoaded by mutableStateOf(false)
  var memberScreenIsLoaded by mutableStateOf(false)
  var accountScreenIsLoaded by mutableStateOf(false)

  init {
    // The default is held only in state and is not written to preferences: the "prod" flavor gives
    // "Prod", and any other flavor gives "Staging".
    if(currentEnv == null) {
      currentEnv = when(BuildConfig.FLAVOR) {
        "prod" -> "Prod"
        else -> "Staging"
      }
    }
  }

  fun logOut(skipUnregisterPushCall: Boolean = false) {
    // Snapshot of the login count. If login runs before the check below, moving the count for
    // example from 3 to 4, the session is left intact.
    val generation = loginGeneration
    GlobalScope.launch {
      if (!skipUnregisterPushCall) {
        apiService.get().unregisterPushToken(sharedPreferences.getString("", "") ?: "")
      }
      // A login that happened while this was running keeps its session.
      if (generation != loginGeneration) return@launch

      // Each commit writes synchronously on the coroutine's thread, before the in-memory state is
      // cleared.
      sharedPreferences.edit(commit = true) { putBoolean("is_logged_in", false) }

      sharedPreferences.edit(commit = true) { putString("oauth_access_token", null) }

      sharedPreferences.edit(commit = true) { putString("oauth_refresh_token", null) }

      loggedIn = false
      authToken = null
      refreshToken = null

      homeScreenIsLoaded = false
      flyScreenIsLoaded = false
      myTripsScreenIsLoaded = false
      memberScreenIsLoaded = false
      accountScreenIsLoaded = false
    }
  }

  /**
   * Volatile so that an increment made by login is seen by a logOut coroutine running on another
   * thread.
   */
  @Volatile private var loginGeneration = 0

  var lastSuccessfulTokenRefreshTimestamp: Long = 0

  fun login(authToken: String, refreshToken: String) {
    lastSuccessfulTokenRefreshTimestamp = System.currentTimeMillis()
    loginGeneration++

    sharedPreferences.edit(commit = true) { putBoolean("is_logged_in", true) }

    sharedPreferences.edit(commit = true) { putString("oauth_access_token", authToken) }

    sharedPreferences.edit(commit = true) { putString("oauth_refresh_token", refreshToken) }

    // A random UUID is created only the first time. Logout does not remove it, so the same value
    // is reused across logins and sent with push registration.
    if(sharedPreferences.getString("", "").isNullOrEmpty()) {
      sharedPreferences.edit(commit = true) { putString("", UUID.randomUUID().toString()) }
    }

    loggedIn = true
    this.authToken = authToken
    this.refreshToken = refreshToken

    //Register push
    val flavorPushRegKey = when(BuildConfig.FLAVOR) {
      "beta" -> "<FIREBASE_PROJECT_ID_BETA>"
      else -> "<FIREBASE_PROJECT_ID>"
    }
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
      if (task.isSuccessful && ! authToken.isNullOrBlank()) {
        val pushToken = task.result
        // The user id comes from the token's "userId" claim and is empty when that claim is
        // missing.
        val userId = JWT(authToken ?: "").getClaim("userId").asString() ?: ""
        GlobalScope.launch {
          apiService.get().registerPushToken(
            PushRegistrationRequestDTO(
              userId,
              sharedPreferences.getString("", "")?:"",
              "${Build.BRAND} ${Build.MODEL}",
              "Android",
              flavorPushRegKey,
              pushToken
            )
          )
        }
      }
    }
  }
}
