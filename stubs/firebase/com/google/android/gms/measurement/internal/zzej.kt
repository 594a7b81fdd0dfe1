// Stand-in for com.google.android.gms.measurement.internal.zzej (Play services measurement, not served
// here): the supplier of one measurement flag's value, which App2Module and BetaBuildUtilitiesManager implement.
package com.google.android.gms.measurement.internal

interface zzej {
    fun zza(): Any?
}
