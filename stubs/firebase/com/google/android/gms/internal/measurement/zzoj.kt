// Stand-in for com.google.android.gms.internal.measurement.zzoj (Play services measurement, not served
// here): a set of measurement flags; every flag is off in this build.
package com.google.android.gms.internal.measurement

class zzoj {
    fun zzb(): Any = false

    fun zzd(): Any = false
}
