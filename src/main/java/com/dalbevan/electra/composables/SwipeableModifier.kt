package com.dalbevan.electra.composables

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.ranges.coerceIn

fun Modifier.swipeable(
    state: SwipeableState,
    onDragAccepted: () -> Unit,
    onDragRejected: () -> Unit,
    onDragReset: () -> Unit,
    autoAcceptSwipe: Boolean,
    autoRejectSwipe: Boolean
): Modifier = composed {
    val scope = rememberCoroutineScope()

    // Reject takes priority over accept when both auto flags are set; either starts once when the
    // flag is set, not from a gesture.
    LaunchedEffect(autoRejectSwipe, autoAcceptSwipe) {
        if (autoRejectSwipe) {
            state.rejected { onDragRejected.invoke() }
        } else if (autoAcceptSwipe) {
            state.accepted { onDragAccepted.invoke() }
        }
    }

    // Release commits only past a quarter of maxWidth, e.g. 100 when maxWidth is 400; otherwise
    // the item animates back.
    val onDragEnd: () -> Unit = {
        val swipeSizeReachedBeforeLetGo =
            abs(state.offsetX.targetValue) >= (state.maxWidth / 4)

        // Reset offset animation if item isn't large enough for acceptance or rejection
        if (!swipeSizeReachedBeforeLetGo) {
            // onDragReset fires only once the reset job finishes, not at release.
            state.reset(scope).invokeOnCompletion {
                onDragReset.invoke()
            }
        }
        // Accept item if user has swiped right
        else if (state.offsetX.targetValue > 0f) {
            scope.launch { state.accepted { onDragAccepted.invoke() } }
        }
        // Reject item if user has swiped left
        else if (state.offsetX.targetValue < 0f) {
            scope.launch { state.rejected { onDragRejected.invoke() } }
        }
    }


    // Builds on targetValue, so drags add up even while an animation runs; each axis is clamped to
    // ±maxWidth or ±maxHeight.
    val onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit =
        { change, dragAmount ->
            // Update the position of the swipeable_item item on the screen to match the gesture
            val targetOffset = Offset(
                x = state.offsetX.targetValue + dragAmount.x,
                y = state.offsetY.targetValue + dragAmount.y
            )

            val targetX = targetOffset.x.coerceIn(-state.maxWidth, state.maxWidth)
            val targetY = targetOffset.y.coerceIn(-state.maxHeight, state.maxHeight)

            // Consume the change to show the item is actually being interacted with.
            if (change.positionChange() != Offset.Zero) change.consume()

            state.drag(scope, targetX, targetY)
        }

    // Tilt is offsetX/60 degrees capped at ±40, e.g. 300 gives 5.
    Modifier.pointerInput(Unit) {
        detectDragGestures(
            onDragEnd = onDragEnd,
            onDrag = onDrag
        )
    }.graphicsLayer(
        alpha = 1f,
        translationX = state.offsetX.value,
        translationY = state.offsetY.value,
        rotationZ = (state.offsetX.value / 60).coerceIn(-40f, 40f)
    )
}
