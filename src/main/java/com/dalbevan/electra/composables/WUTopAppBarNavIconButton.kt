/*
 * Draws a top app bar's back-arrow navigation button, tinted with the given color, as a composable
 * lambda.
 */
package com.dalbevan.electra.composables

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.dalbevan.app.app.R

internal class WUTopAppBarNavIconButton(
    private val navIconOnClickEvent: (() -> Unit)?,
    private val iconColor: Color,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // With a null click handler nothing is drawn, so the bar shows no navigation icon;
        // otherwise the handler becomes the button's onClick.
        navIconOnClickEvent?.let { safeNavIconOnClickEvent ->
            IconButton(onClick = safeNavIconOnClickEvent) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_wu_arrow_back),
                    contentDescription = "navigation icon",
                    tint = iconColor
                )
            }
        }
    }
}
