/*
 * Fills only the right half of the draw area with the date picker's dark blue.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object DatePickerRightHalfCanvas : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The rectangle starts at mid-width and spans half the width, so a 100-wide area is filled
        // from x 50 to 100.
        scope.drawRect(
            color = Color(0xFF2D4266),
            topLeft = Offset(scope.size.width / 2, 0f),
            size = Size(scope.size.width / 2, scope.size.height)
        )
    }
}
