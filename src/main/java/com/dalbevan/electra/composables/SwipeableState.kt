/*
 * Tracks animated x and y offsets for a swipeable element. drag and reset launch per-axis
 * animations in a caller's scope, while accepted and rejected suspend as offsetX slides to twice
 * maxWidth on either side, then run a callback.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SwipeableState(
    val maxWidth: Float,
    val maxHeight: Float,
){
    /**
     * drag, reset, accepted and rejected all animate these same instances, so a new animateTo on
     * an axis cancels the one already running there.
     */
    val offsetX = Animatable(0f)
    val offsetY = Animatable(0f)

    suspend fun accepted(onFinishedAction: () -> Unit){
        coroutineScope {
            try {
                // With maxWidth 400 the target is 800, well past the edge.
                offsetX.animateTo(
                    targetValue = maxWidth * 2,
                    animationSpec = tween(durationMillis = 200)
                )
            } finally {
                // Reached even if another offsetX animation interrupts the slide, so the callback
                // still runs after the 600 ms pause.
                delay(600)
                onFinishedAction()
            }
        }
    }

    suspend fun rejected(onFinishedAction: () -> Unit){

        coroutineScope {
            try {
                offsetX.animateTo(
                    targetValue = -(maxWidth * 2),
                    animationSpec = tween(durationMillis = 200)
                )
            } finally {
                delay(600)
                onFinishedAction()
            }
        }

    }

    internal fun drag(
        scope: CoroutineScope,
        x: Float,
        y: Float,
    ){
        // Both axes animate concurrently inside one parent coroutine
        scope.launch {
            launch {
                offsetX.animateTo(x)
            }
            launch {
                offsetY.animateTo(y)
            }
        }
    }

    /**
     * The returned parent Job completes only after both 400 ms child animations finish.
     */
    internal fun reset(scope: CoroutineScope): Job =
        scope.launch {
            launch {
                offsetX.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(durationMillis = 400)
                )
            }
            launch {
                offsetY.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(durationMillis = 400)
                )
            }
        }

}
