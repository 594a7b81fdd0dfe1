// Stand-in for com.google.android.gms.internal.measurement.zznq (Play services measurement, not served
// here): zznq.zza.zza() hands out a flag set whose numeric flag zzu() is 0 in this build.
package com.google.android.gms.internal.measurement

class zznq {
    class Flags {
        fun zzu(): Long = 0L
    }

    fun zza(): Flags = Flags()

    companion object {
        @JvmField
        val zza = zznq()
    }
}
