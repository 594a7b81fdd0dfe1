/*
 * Declares the Rubik font family from three bundled font resources, mapping the regular, medium
 * and bold files to the Normal, Medium and Bold weights.
 */
package com.dalbevan.electra.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.dalbevan.app.app.R

val Rubik = FontFamily(
    listOf(
        Font(
            resId = R.font.rubik_regular,
            weight = FontWeight.Normal
        ),
        Font(
            resId = R.font.rubik_bold,
            weight = FontWeight.Bold
        ),
        Font(
            resId = R.font.rubik_medium,
            weight = FontWeight.Medium
        )
    )
)
