package com.dalbevan.app2.jobs

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.dalbevan.app2.misc.AppInstallAttributionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The conversion data AppsFlyer hands the app's listener becomes Mixpanel super properties. */
@RunWith(RobolectricTestRunner::class)
class InstallAttributionJobTest {

    @Test
    fun conversionDataBecomesMixpanelSuperProperties() {
        // AppsFlyer's servers can't be reached here: hand the listener the application registered
        // the data as AppsFlyer would.
        val appsFlyer = AppsFlyerLib.getInstance()
        val listener = appsFlyer.javaClass.fields.first { it.type == AppsFlyerConversionListener::class.java }
            .get(appsFlyer) as AppsFlyerConversionListener
        listener.onConversionDataSuccess(mapOf("af_status" to "Non-organic", "media_source" to "partner_ads",
            "campaign" to "spring_launch", "is_first_launch" to true, "adset" to "ignored"))

        // AppsFlyer keeps the first registration of the process (the first test's application), so
        // the properties are read from the Mixpanel instance of the manager that listener reports to.
        val manager = listener.javaClass.declaredFields.first { it.type == AppInstallAttributionManager::class.java }
            .apply { isAccessible = true }.get(listener) as AppInstallAttributionManager
        val superProperties = manager.mixpanelManagerService.mixpanelAPI!!.superProperties
        assertEquals("Non-organic", superProperties.getString("Install Status"))
        assertEquals("partner_ads", superProperties.getString("Media Source"))
        assertEquals("spring_launch", superProperties.getString("Campaign Attribution"))
        assertEquals("true", superProperties.getString("Is First Install"))
        assertFalse(superProperties.has("adset"))
    }
}
