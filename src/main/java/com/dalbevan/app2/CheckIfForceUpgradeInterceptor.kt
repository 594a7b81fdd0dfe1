/*
 * Passes each response through unchanged, but reads its "services-version" header and sets the
 * shared forceUpgradeIsInvoked flag on AppUserManagerService when the server's major.minor is
 * newer than the fixed 1.9; nothing here clears that flag.
 */
package com.dalbevan.app2

import com.dalbevan.app2.misc.AppUserManagerService
import okhttp3.Interceptor
import okhttp3.Response

class CheckIfForceUpgradeInterceptor(private val appUserManagerService: AppUserManagerService) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        originalResponse.header(name = "services-version")?.let {
            val v = it.split(".").toTypedArray()
            val p = "1.9".split(".").toTypedArray() // hardcoded
            val vaFirst = if (v.isNotEmpty()) v[0] else null
            val vaMid = if (v.size > 1) v[1] else null
            val vbFirst = if (p.isNotEmpty()) p[0] else null
            val vbMid = if (p.size > 1) p[1] else null
            // A part that is not numeric, such as "2.x", throws here and is ignored. A header with
            // no dot leaves midA null and skips the check.
            try {
                val firstA = vaFirst?.toInt()
                val midA = vaMid?.toInt()
                val firstB = vbFirst?.toInt()
                val midB = vbMid?.toInt()
                if(firstA != null && midA != null && firstB != null && midB != null) {
                    // Compares major*100+minor: a header of 2.0 gives 200 against 190, so the flag
                    // is set. A header of 1.9 or 1.10 (110) leaves the flag as it is.
                    if((firstB*100+midB) < (firstA*100+midA)){
                        appUserManagerService.forceUpgradeIsInvoked = true
                    }
                }
            } catch (_: NumberFormatException) { } // ignore
        }

        return originalResponse
    }
}
