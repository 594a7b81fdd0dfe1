/*
 * OkHttp calls authenticate when a response is refused. This class then either logs out, gives up,
 * or retries with a bearer token. Refreshes are serialized on this object and skipped if the last
 * successful refresh is under ten seconds old; in that case the stored token is simply reattached.
 * Returning null hands the refused response back to the caller.
 */
package com.dalbevan.app2

import android.content.Context
import com.dalridex.PegasusApiService
import com.dalridex.model.response.LoginResponse
import com.dalridex.model.response.SuccessResponse
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import dagger.Lazy
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class PegasusTokenRefresher(
    context: Context,
    private val appUserManager: AppUserManagerService,
    private val mixpanelManagerService: MixpanelManagerService,
    private val apiService: Lazy<PegasusApiService>,
): Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A refusal on any path containing push-service/unregister ends the session through
        // logOut(true), with no retry.
        val isLogoutRequested = response.request
            .url.encodedPath
            .contains("push-service/unregister")

        if(isLogoutRequested) {
            appUserManager.logOut(true)
            return null
        }

        // A 401 from the token endpoint itself (a refused refresh or sign-in) goes back to its
        // caller; refreshing again from here would repeat the refused call without end.
        if(response.request.url.encodedPath.endsWith("oauth/token")) {
            return null
        }

        // check refreshToken is available
        if(appUserManager.refreshToken == null) {
            // With no refresh token nothing can be renewed, so the session ends with logOut(false)
            // and the refusal stands.
            appUserManager.logOut(false)
            return null
        }

        // Concurrent refusals queue here one at a time. A later one skips refreshing only if
        // lastSuccessfulTokenRefreshTimestamp has moved within the last ten seconds.
        synchronized(this) {
            val lastTokenRefreshTimestamp: Long = appUserManager.lastSuccessfulTokenRefreshTimestamp
            val currentTimestamp: Long = System.currentTimeMillis()


            // even if token expired, do not refresh if less than 10 seconds
            // in this situation, token was refreshed by some other request
            // we can simply retry with the newly fetched token
            val diffInMilliSeconds = currentTimestamp / 1000 - lastTokenRefreshTimestamp / 1000

            // The gap is in whole seconds despite its name. With 12,345 ms stored and 21,999 ms
            // now, the gap is 21-12=9, so there is no refresh. At 22,000 ms the gap is 10 and a
            // refresh runs.
            if(diffInMilliSeconds >= 10) {
                // Read again inside the lock; the earlier null check ran outside it.
                val refreshToken: String? = appUserManager.refreshToken
                val requestWithNewAuthHeader: Request? = when (val result =
                    runBlocking(EmptyCoroutineContext) {
                        // runBlocking holds this OkHttp thread, and the lock, until the refresh
                        // call returns.
                        apiService.get().refreshAuth(
                            clientId = "YOUR_CLIENT_ID",
                            clientSecret = "YOUR_CLIENT_SECRET",
                            scope = "read write",
                            profile = "client",
                            grantType = "refresh_token",
                            refreshToken = refreshToken!!,
                        )
                    }
                ) {
                    is ApiResult.Success -> {
                        (result.value as SuccessResponse<LoginResponse>).data
                            .apply {
                                // The new tokens are stored before the retry is built, because
                                // buildOldRequestWithNewAuthHeader reads authToken back from the
                                // manager.
                                appUserManager.login(
                                    authToken = access_token,
                                    refreshToken = refresh_token
                                )

                            }

                        buildOldRequestWithNewAuthHeader(response = response)
                    }
                    is ApiResult.Failure -> {
                        // A failed refresh is recorded as an event and ends the session. The null
                        // result returns the original refusal to the caller.
                        mixpanelManagerService.logMixpanelEvent("v2 unwanted logout", emptyList())
                        appUserManager.logOut(false)
                        null
                    }
                }

                return requestWithNewAuthHeader
            } else {
                // Inside the ten-second window, the currently stored token is reattached without
                // calling the server.
                return buildOldRequestWithNewAuthHeader(response = response)
            }
        }
    }


    /**
     * Copies the refused request, replacing any Authorization header with Bearer plus the
     * manager's current authToken, so it must run after the token is stored.
     */
    private fun buildOldRequestWithNewAuthHeader(response: Response): Request {
        return response.request.newBuilder()
            .header(
                "Authorization",
                "Bearer ${appUserManager.authToken!!}"
            )
            .build()
    }
}
