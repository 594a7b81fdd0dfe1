/*
 * Copies selected AppsFlyer install-attribution fields into Mixpanel super properties. The nested
 * ConversionListener holds the manager, and on successful conversion data it walks every key. Four
 * known keys are mapped to fixed property names, and other keys are ignored. The failure and
 * app-open callbacks do nothing.
 */
package com.dalbevan.app2.misc

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener

class AppInstallAttributionManager(val context: Context?, val mixpanelManagerService: MixpanelManagerService)  {
  class ConversionListener(private val manager: AppInstallAttributionManager) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
      // Each value is stored as its toString form, so a null value becomes the text "null".
      conversionData.keys.forEach {
        when(it) {
          "is_first_launch" -> manager.mixpanelManagerService.setSuperProperty("Is First Install", conversionData[it].toString())
          "campaign" -> manager.mixpanelManagerService.setSuperProperty("Campaign Attribution", conversionData[it].toString())
          "af_status" -> manager.mixpanelManagerService.setSuperProperty("Install Status", conversionData[it].toString())
          "media_source" -> manager.mixpanelManagerService.setSuperProperty("Media Source", conversionData[it].toString())
        }
      }
    }

    override fun onConversionDataFail(errorMessage: String) {
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>) {
    }

    override fun onAttributionFailure(errorMessage: String) {
    }
  }
}
