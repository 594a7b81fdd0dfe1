package com.dalbevan.app2

import com.appsflyer.AppsFlyerLib
import com.dalbevan.app2.misc.AppInstallAttributionManager
import com.dalbevan.app2.misc.FirebaseManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application the manifest names. Hilt_DalbeVanApplication builds the app's component and sets
 * the injected fields in onCreate, before the rest of startup runs.
 */
@HiltAndroidApp
class DalbeVanApplication : Hilt_DalbeVanApplication() {

    @Inject lateinit var betaBuildSpecifics: BetaBuildUtilitiesManager
    @Inject lateinit var appInstallAttributionManager: AppInstallAttributionManager
    @Inject lateinit var firebaseManager: FirebaseManager

    override fun onCreate() {
        super.onCreate()

        // Install attribution: AppsFlyer hands its conversion data to the manager's listener, which
        // turns it into Mixpanel super properties.
        AppsFlyerLib.getInstance().init(
            APPSFLYER_DEV_KEY,
            AppInstallAttributionManager.ConversionListener(appInstallAttributionManager),
            this
        )
        // AppsFlyer reports installs and launches only under a dev key; without one, start() would
        // only keep waiting for a key.
        if (APPSFLYER_DEV_KEY.isNotEmpty()) {
            AppsFlyerLib.getInstance().start(this)
        }
    }

    companion object {
        /**
         * This build carries no AppsFlyer dev key: the listener is registered, and AppsFlyer sends
         * nothing.
         */
        const val APPSFLYER_DEV_KEY = ""
    }
}
