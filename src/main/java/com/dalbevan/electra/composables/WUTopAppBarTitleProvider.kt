/*
 * Draws a top app bar title as centered text in the given color and the h2_a style, as a
 * composable lambda.
 */
package com.dalbevan.electra.composables

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.dalbevan.electra.theme.WUTypography

internal class WUTopAppBarTitleProvider(
    private val title: String,
    private val titleColor: Color,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Sets LocalContentAlpha to ContentAlpha.high for everything drawn inside this block,
        // overriding any lower alpha provided by an enclosing composable.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
            Text(
                text = title,
                color = titleColor,
                textAlign = TextAlign.Center,
                style = WUTypography.h2_a
            )
        }
    }
}
