// Stand-in for com.android.installreferrer.api.InstallReferrerStateListener (Google Play Install Referrer,
// not served here), which the AppsFlyer SDK implements. The client itself is absent, as on a device without
// the Play Store, so the SDK finds no install referrer and goes on without one.
package com.android.installreferrer.api

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)

    fun onInstallReferrerServiceDisconnected()
}
