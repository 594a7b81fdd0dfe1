/*
 * Implements zzej with one shared instance whose zza returns zzb() of the object found at
 * zzoi.zza.zzb.
 */
package com.dalbevan.app2

import com.google.android.gms.internal.measurement.zzoi
import com.google.android.gms.internal.measurement.zzoj
import com.google.android.gms.measurement.internal.zzej
import com.google.android.gms.measurement.internal.zzen

class App2Module : zzej {
    override fun zza(): Any? {
        // Reading zzen.zzaP first makes sure zzen is initialized.
        zzen.zzaP
        // The cast throws ClassCastException if that object is not a zzoj.
        return (zzoi.zza.zzb.zza() as zzoj).zzb()
    }

    companion object {
        @JvmField
        val instance = App2Module()
    }
}
