// Compose runtime internals are used directly for state creation and derived-state observation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalbevan.electra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.graphics.ColorUtils
import com.google.android.gms.internal.measurement.zznq
import com.google.android.gms.measurement.internal.zzej
import com.google.android.gms.measurement.internal.zzen
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.pow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Singleton that gathers thin Compose state helpers forwarding to the runtime, the zza member that
 * zzej requires, and colour-space matrices and lightness conversions.
 */
object `R$font`:zzej{
    /**
     * With the default structural policy, writing an equal value records no change.
     */
    public fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
        ParcelableSnapshotMutableState(value, policy)
    /**
     * remember creates the state once per call site, then apply writes newValue on every
     * recomposition, so readers always see the latest argument.
     */
    @Composable public fun <T> rememberUpdatedState(
        newValue: T
    ): MutableState<T> = remember {
        mutableStateOf(newValue)
    }.apply { value = newValue }
    @Composable
    fun <T:Any?>Flow<T>.collectAsState(initial:T,context:CoroutineContext= EmptyCoroutineContext):androidx.compose.runtime.MutableState<T> {
        // initial seeds only the first composition, and later calls reuse the remembered state.
        val result=androidx.compose.runtime.remember<androidx.compose.runtime.MutableState<T>>{androidx.compose.runtime.mutableStateOf(initial)}
        // Because this is keyed on both the flow and the context, a change to either cancels the
        // running collection and starts a new one, while result keeps its last value.
        androidx.compose.runtime.LaunchedEffect(this,context){
            // With no extra context, collection runs in the effect's own coroutine without a
            // withContext switch.
            if(context===EmptyCoroutineContext){
                this@collectAsState.collect{value->result.value=value}
            }else{
                withContext(context){
                    this@collectAsState.collect{value->result.value=value}
                }
            }
        }
        return result
    }
    fun <T : Any?> derivedStateOf(calculation: () -> T): State<T> =
        androidx.compose.runtime.derivedStateOf(calculation)
    fun <T : Any?> mutableStateListOf(vararg elements: T) =
        SnapshotStateList<T>().apply { addAll(elements.toList()) }
    @Composable
    fun <T:Any?>StateFlow<T>.collectAsState():androidx.compose.runtime.MutableState<T> = collectAsState(value, EmptyCoroutineContext)
    fun observeDerivedStateRecalculations(block: () -> Unit, start: (State<*>) -> Unit, done: (State<*>) -> Unit) {
        // The wrapper takes block first; the runtime function takes an observer made of start and
        // done, then block.
        androidx.compose.runtime.observeDerivedStateRecalculations(
            object : androidx.compose.runtime.DerivedStateObserver {
                override fun start(derivedState: androidx.compose.runtime.DerivedState<*>) = start(derivedState)
                override fun done(derivedState: androidx.compose.runtime.DerivedState<*>) = done(derivedState)
            },
            block
        )
    }
    fun <T : Any?> mutableStateListOf(): SnapshotStateList<T> = SnapshotStateList()
    public fun <T> snapshotFlow(block: () -> T): Flow<T> = androidx.compose.runtime.snapshotFlow(block)
    /**
     * Returns zznq.zza.zza().zzu() converted with toInt, boxed as Any.
     */
    override fun zza():Any{
        val list = zzen.zzaP
        return zznq.zza.zza().zzu().toInt()
    }
    /**
     * This is a row-major matrix from XYZ to CAM16 cone responses, and CAM16RGB_TO_XYZ is its
     * inverse.
     */
    @JvmField
    val XYZ_TO_CAM16RGB =
        arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
        )
    @JvmField
    val CAM16RGB_TO_XYZ =
        arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f),
        )
    /**
     * Y is scaled to 100 to match the 0 to 100 range that linearized and ColorUtils use.
     */
    @JvmField
    val WHITE_POINT_D65 = floatArrayOf(95.047f, 100.0f, 108.883f)
    @JvmField
    val SRGB_TO_XYZ =
        arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f),
        )

    /**
     * Applies the inverse sRGB transfer curve to an 8-bit channel and scales the result to 0 to
     * 100; for example, 255 gives 100, and 10 takes the linear branch to give about 0.30.
     */
    fun linearized(rgbComponent: Int): Float {
        val normalized = rgbComponent / 255.0f
        if (normalized <= 0.04045f) {
            return normalized / 12.92f * 100.0f
        } else {
            return ((normalized + 0.055f) / 1.055f).pow(2.4f) * 100.0f
        }
    }
    /**
     * Inverts the CIELAB lightness curve at a fixed L* of 50, giving (66/116)^3 * 100, about
     * 18.42.
     */
    fun yFromLStar(): Float {
        return ((50.0f + 16.0) / 116.0).pow(3.0).toFloat() * 100.0f
    }
    fun intFromLStar(lstar: Float): Int {
        // Lightness outside 1 to 99 maps to opaque black (0xFF000000) or opaque white
        // (0xFFFFFFFF).
        if (lstar < 1.0) {
            return -0x1000000
        } else if (lstar > 99.0) {
            return -0x1
        } else {
            val y = (lstar + 16.0f) / 116.0f
            val fy = if ((lstar > 8.0f)) y * y * y else lstar / 903.2963f
            // e is the CIELAB threshold that separates the cube branch from the linear branch.
            val e = 0.008856452f
            // fx and fz follow fy because a neutral colour has the same f value on all three axes;
            // for L* 50 each is about 0.1842.
            val fx = if ((y * y * y) > e) y * y * y else (116.0f * y - 16.0f) / 903.2963f
            val fz = if ((y * y * y) > e) y * y * y else (116.0f * y - 16.0f) / 903.2963f
            // Scaling by the D65 white gives a gray; for L* 50 that is XYZ of about (17.5, 18.42,
            // 20.06).
            return ColorUtils.XYZToColor(
                (fx * WHITE_POINT_D65[0]).toDouble(),
                (fy * WHITE_POINT_D65[1]).toDouble(),
                (fz * WHITE_POINT_D65[2]).toDouble()
            )
        }
    }

}
