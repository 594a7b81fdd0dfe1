/*
 * Draws a filled dark-blue circle centred in the draw area.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object DatePickerCircleCanvas : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The radius is half the height, so a 40-pixel-high area gets radius 20 and touches the
        // top and bottom edges.
        scope.drawCircle(
            color = Color(0xFF2D4266),
            radius = scope.size.height / 2
        )
    }
}
