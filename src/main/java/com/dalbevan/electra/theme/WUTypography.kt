/*
 * Defines the app's fixed text styles as TextStyle values on a singleton, each set in the Rubik
 * family with an explicit size, weight and line height. Where two entries share a size, the _a one
 * is Normal weight and the _b one Medium. These are vals built once when the object is first used,
 * so a variant has to be derived from one of them, for example with TextStyle.copy, rather than by
 * changing it.
 */
package com.dalbevan.electra.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object WUTypography {
    /**
     * A line height of 42 over a size of 34 gives spacing of about 1.24 times the font size.
     */
    val h1_a = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Rubik,
        lineHeight = 42.sp,
    )

    val h2_a = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Rubik,
        lineHeight = 34.sp,
    )

    val h3_a = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Rubik,
        lineHeight = 26.sp,
    )

    val h3_b = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Rubik,
        lineHeight = 26.sp,
    )

    val h4_a = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Rubik,
        lineHeight = 24.sp,
    )

    val h4_b = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Rubik,
        lineHeight = 24.sp,
    )

    val h5_a = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Rubik,
        lineHeight = 24.sp,
    )

    val h5_b = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Rubik,
        lineHeight = 24.sp,
    )

    val body1_a = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Rubik,
        lineHeight = 24.sp,
    )

    val body1_b = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Rubik,
        lineHeight = 24.sp,
    )

    /**
     * This has the same size and weight as body1_b but a 20sp line instead of 24sp, so lines sit
     * tighter: 1.25 times the size against 1.5.
     */
    val body1_c = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Rubik,
        lineHeight = 20.sp,
    )

    val body2_a = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Rubik,
        lineHeight = 22.sp,
    )

    val body2_b = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Rubik,
        lineHeight = 22.sp,
    )

    val caption1_a = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Rubik,
        lineHeight = 14.sp,
    )

    val caption1_b = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Rubik,
        lineHeight = 14.sp,
    )

    /**
     * This differs from nav_inactive only in weight, Bold against Medium, so switching between the
     * two keeps the size at 12sp and the line height at 14sp.
     */
    val nav_active = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Rubik,
        lineHeight = 14.sp,

    )

    val nav_inactive = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Rubik,
        lineHeight = 14.sp,
    )

    val cta_a = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Rubik,
        lineHeight = 18.sp,
    )

    val num1_a = TextStyle(
        fontSize = 46.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Rubik,
        lineHeight = 54.sp,
    )

    val num2_a = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Rubik,
        lineHeight = 40.sp,
    )

    /**
     * A 25sp line on 24sp text leaves only 1sp, much tighter than num1_a at 54 over 46 or num2_a
     * at 40 over 36.
     */
    val num3_a = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Rubik,
        lineHeight = 25.sp,
    )

    /**
     * The line height equals the 10sp size, a ratio of 1.0, so lines get no spacing beyond the
     * font size itself.
     */
    val tag1_a = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = Rubik,
        lineHeight = 10.sp,
    )
}
