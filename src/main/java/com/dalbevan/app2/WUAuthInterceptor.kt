package com.dalbevan.app2

import com.dalbevan.app2.misc.AppUserManagerService
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored access token with every API call as "Authorization: Bearer <token>". Without a
 * stored token (signed out) the request goes out unchanged. The header is set, not added, so a
 * request the token refresher rebuilds carries one header with the current token.
 */
class WUAuthInterceptor(private val appUserManagerService: AppUserManagerService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authToken = appUserManagerService.authToken
        if (authToken.isNullOrBlank()) {
            return chain.proceed(chain.request())
        }
        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("Authorization", "Bearer $authToken")
                .build()
        )
    }
}
