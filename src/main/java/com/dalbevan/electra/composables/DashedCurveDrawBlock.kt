/*
 * Draws one dashed curve from the bottom-left corner to the top-right corner of the current draw
 * area. It builds the path, a gradient and a dashed stroke fresh on each call.
 */
package com.dalbevan.electra.composables

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

object DashedCurveDrawBlock: Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        val path = Path().apply {
            moveTo(0f, scope.size.height)
            // The control point sits at three quarters of the width on the bottom edge. For 400 by
            // 200, it is at (300, 200), so the line stays low and then rises steeply at the right.
            quadraticBezierTo(
                scope.size.width * 3 / 4,
                scope.size.height,
                scope.size.width,
                0f
            )
        }

        // The 0.1 and 0.9 stops have no alpha byte, so they are transparent. The 0.2 to 0.8 stops
        // are opaque, so the dashes fade in and out at each end.
        val gradient = Brush.linearGradient(
            0.1f to Color(0x2D4266),
            0.2f to Color(0xFF2D4266),
            0.8f to Color(0xFF2D4266),
            0.9f to Color(0x2D4266))

        // DrawScope units are pixels, so each dash is 7 px long and 7 px thick with 14 px gaps.
        val stroke = Stroke(
            width = 7f,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(7f, 14f), 0f)
        )
        scope.drawPath(
            path,
            gradient,
            style = stroke
        )
    }
}
