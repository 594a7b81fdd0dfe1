/*
 * Fills the whole draw area with the date picker's dark blue.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object DatePickerFullCanvas : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Starting at the origin with the full size covers every pixel; for example, a 100 by 40
        // area is filled completely.
        scope.drawRect(
            color = Color(0xFF2D4266),
            topLeft = Offset(0f, 0f),
            size = Size(scope.size.width, scope.size.height)
        )
    }
}
