// Stand-in for com.google.android.gms.internal.measurement.zzoi (Play services measurement, not served
// here): zzoi.zza.zzb.zza() hands out the flag set (zzoj) that the flag suppliers read.
package com.google.android.gms.internal.measurement

class zzoi {
    class Supplier(private val flags: zzoj) {
        fun zza(): Any = flags
    }

    @JvmField
    val zzb = Supplier(zzoj())

    companion object {
        @JvmField
        val zza = zzoi()
    }
}
