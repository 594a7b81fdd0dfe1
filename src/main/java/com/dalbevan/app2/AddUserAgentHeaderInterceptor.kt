/*
 * Adds a User-Agent header to each OkHttp request, built from the app's installed version name and
 * the device's Android SDK level, then passes the rebuilt request down the chain.
 */
package com.dalbevan.app2

import android.content.Context
import android.os.Build

import com.dalbevan.app2.misc.AppUserManagerService

import okhttp3.Interceptor
import okhttp3.Response

public class AddUserAgentHeaderInterceptor(
    @JvmField val context: Context,

    appUserManagerService: AppUserManagerService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request; with version name 2.1 on SDK 34 the header becomes DalbeVan/2.1
        // Android/34.
        val versionName =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val versionCode = Build.VERSION.SDK_INT
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("User-Agent", "DalbeVan/${versionName} Android/${versionCode}")
                .build()
        )
    }
}
