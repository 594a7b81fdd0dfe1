// Stand-in for com.google.android.gms.measurement.internal.zzen (Play services measurement, not served
// here): the holder of the measurement flags; its implementers read zzaP so that it is set up first.
package com.google.android.gms.measurement.internal

class zzen {
    companion object {
        @JvmField
        val zzaP: Any = Any()
    }
}
