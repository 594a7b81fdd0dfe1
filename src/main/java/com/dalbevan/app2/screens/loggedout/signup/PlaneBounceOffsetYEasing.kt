/*
 * Compose easing that runs the fraction through a one-cycle sine curve, so 0.25 gives 1, 0.75
 * gives -1, and 1 returns to 0.
 */
package com.dalbevan.app2.screens.loggedout.signup

import android.view.animation.CycleInterpolator
import androidx.compose.animation.core.Easing

internal object PlaneBounceOffsetYEasing : Easing {
    override fun transform(fraction: Float): Float {
        return CycleInterpolator(1f).getInterpolation(fraction)
    }
}
