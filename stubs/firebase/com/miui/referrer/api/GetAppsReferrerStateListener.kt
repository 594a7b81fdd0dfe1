// Stand-in for com.miui.referrer.api.GetAppsReferrerStateListener (Xiaomi GetApps install referrer, not
// served here), which the AppsFlyer SDK implements. The client itself is absent, as on a device without that
// store, so the SDK finds no referrer there and goes on without one.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
