/*
 * Fills only the left half of the draw area with the date picker's dark blue.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object DatePickerLeftHalfCanvas : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The width is halved from the left edge, so a 100-wide area is filled from x 0 to 50 at
        // full height.
        scope.drawRect(
            color = Color(0xFF2D4266),
            topLeft = Offset(0f, 0f),
            size = Size(scope.size.width / 2, scope.size.height)
        )
    }
}
