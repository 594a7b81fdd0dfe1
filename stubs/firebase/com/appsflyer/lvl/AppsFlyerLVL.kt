// Stand-in for com.appsflyer.lvl.AppsFlyerLVL, AppsFlyer's optional Play licence-verification add-on (not
// served here), which the AppsFlyer SDK calls when it starts: with no Play licensing service on this
// device the check reports a failure to its listener, as the add-on does when the service can't be reached.
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)

        fun onLvlFailure(exception: Exception)
    }

    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener) {
        listener.onLvlFailure(IllegalStateException("no Play licensing service on this device"))
    }
}
