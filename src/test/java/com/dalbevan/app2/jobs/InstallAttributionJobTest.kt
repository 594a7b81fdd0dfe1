package com.dalbevan.app2.jobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** N9: the conversion data AppsFlyer hands the app's listener becomes Mixpanel super properties. */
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

        val context = ApplicationProvider.getApplicationContext<Context>()
        val superProperties = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_PROJECT_TOKEN", true).superProperties
        assertEquals("Non-organic", superProperties.getString("Install Status"))
        assertEquals("partner_ads", superProperties.getString("Media Source"))
        assertEquals("spring_launch", superProperties.getString("Campaign Attribution"))
        assertEquals("true", superProperties.getString("Is First Install"))
        assertFalse(superProperties.has("adset"))
    }
}
