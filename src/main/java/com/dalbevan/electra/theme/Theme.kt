/*
 * Defines two colour palettes and the composables that pass one of them down the UI tree.
 * DalbeVanTheme picks the dark or light palette from the device night mode, gives it to
 * ProvideDalbeVanColors and wraps the content in a default MaterialTheme. ProvideDalbeVanColors
 * remembers one palette object per call site and, on each recomposition, overwrites its fields
 * with those of the incoming palette before publishing it through LocalAmbientDalbeVanColors.
 * Composables read the palette from that local, which throws if no provider sits above them.
 */
package com.dalbevan.electra.theme

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Built once as a top-level value, with the colour constants passed straight to the constructor.
 * Gradients are lists of Color; the five-entry lists repeat their last colour. If the entries are
 * spread evenly as stops, they sit at 0, 0.25, 0.5, 0.75 and 1, so the last quarter is flat.
 */
val LightColorPalette = DalbeVanColors(
    textOrIcon_c1 = c1,
    textOrIcon_c2 = c2,
    textOrIcon_c3 = c3,
    textOrIcon_c4 = c4,
    textOrIcon_c5 = c5,
    textOrIcon_c6 = c6,
    textOrIcon_c7 = c7,
    textOrIcon_c8 = c8,
    textOrIcon_c9 = c9,
    textOrIcon_c10 = c10,
    textOrIcon_c11 = c11,
    textOrIcon_c12 = c12,
    textOrIcon_c13 = c13,
    textOrIcon_c14 = c14,
    textOrIcon_c15 = c15,
    textOrIcon_c16 = c16,
    textOrIcon_c17 = c17,
    textOrIcon_c18 = c18,
    surface_s1 = s1,
    surface_s2 = s2,
    surface_s3 = s3,
    surface_s4 = s4,
    surface_s5 = s5,
    surface_s6 = s6,
    gradient_1 = listOf(Color(g1_1), Color(g1_2)),
    gradient_2 = listOf(Color(g2_1), Color(g2_2), Color(g2_3), Color(g2_4)),
    gradient_3 = listOf(Color(g3_1), Color(g3_2), Color(g3_3), Color(g3_4)),
    gradient_4 = listOf(Color(g4_1), Color(g4_2), Color(g4_3), Color(g4_4)),
    gradient_5_vertical = listOf(Color(g5_1), Color(g5_2)),
    gradient_5_horizontal = listOf(Color(g5_2), Color(g5_1)),
    gradient_6 = listOf(Color(g6_1), Color(g6_2)),
    gradient_7 = listOf(
        Color(g4_1),
        Color(g4_2),
        Color(g4_3),
        Color(g4_4),
        Color(g4_4)
    ),
    gradient_8 = listOf(
        Color(g3_1),
        Color(g3_2),
        Color(g3_3),
        Color(g3_4),
        Color(g3_4)
    ),
    gradient_9 = listOf(
        Color(g2_1),
        Color(g2_2),
        Color(g2_3),
        Color(g2_4),
        Color(g2_4)
    ),
    isDark = false
)

/**
 * Takes exactly the same constants and gradient lists as LightColorPalette; the two differ only in
 * isDark.
 */
val DarkColorPalette = DalbeVanColors(
    textOrIcon_c1 = c1,
    textOrIcon_c2 = c2,
    textOrIcon_c3 = c3,
    textOrIcon_c4 = c4,
    textOrIcon_c5 = c5,
    textOrIcon_c6 = c6,
    textOrIcon_c7 = c7,
    textOrIcon_c8 = c8,
    textOrIcon_c9 = c9,
    textOrIcon_c10 = c10,
    textOrIcon_c11 = c11,
    textOrIcon_c12 = c12,
    textOrIcon_c13 = c13,
    textOrIcon_c14 = c14,
    textOrIcon_c15 = c15,
    textOrIcon_c16 = c16,
    textOrIcon_c17 = c17,
    textOrIcon_c18 = c18,
    surface_s1 = s1,
    surface_s2 = s2,
    surface_s3 = s3,
    surface_s4 = s4,
    surface_s5 = s5,
    surface_s6 = s6,
    gradient_1 = listOf(Color(g1_1), Color(g1_2)),
    gradient_2 = listOf(Color(g2_1), Color(g2_2), Color(g2_3), Color(g2_4)),
    gradient_3 = listOf(Color(g3_1), Color(g3_2), Color(g3_3), Color(g3_4)),
    gradient_4 = listOf(Color(g4_1), Color(g4_2), Color(g4_3), Color(g4_4)),
    gradient_5_vertical = listOf(Color(g5_1), Color(g5_2)),
    gradient_5_horizontal = listOf(Color(g5_2), Color(g5_1)),
    gradient_6 = listOf(Color(g6_1), Color(g6_2)),
    gradient_7 = listOf(
        Color(g4_1),
        Color(g4_2),
        Color(g4_3),
        Color(g4_4),
        Color(g4_4)
    ),
    gradient_8 = listOf(
        Color(g3_1),
        Color(g3_2),
        Color(g3_3),
        Color(g3_4),
        Color(g3_4)
    ),
    gradient_9 = listOf(
        Color(g2_1),
        Color(g2_2),
        Color(g2_3),
        Color(g2_4),
        Color(g2_4)
    ),
    isDark = true
)

/**
 * A static local: a change in the provided value recomposes the whole provided subtree, not just
 * the readers.
 */
val LocalAmbientDalbeVanColors = staticCompositionLocalOf<DalbeVanColors> {
    // Runs only when a composable reads the local with no ProvideDalbeVanColors above it, and
    // throws IllegalStateException.
    error("No DalbeVanColorPalette provided")
}

/**
 * Must wrap any content that reads LocalAmbientDalbeVanColors; DalbeVanTheme does this for its
 * content.
 */
@Composable
fun ProvideDalbeVanColors(
    colors: DalbeVanColors,
    content: @Composable () -> Unit
) {
    // Keeps a private copy of the first palette across recompositions, so later calls copy fields into it
    // instead of replacing it.
    val colorPalette = remember {
        // The constructor takes Long colour values while the properties are Color, so each colour
        // is turned back into an ARGB Long. Because remember has no keys, this runs only on first
        // composition at this call site; later palettes arrive only through the assignments below.
        DalbeVanColors(
            textOrIcon_c1 = colors.textOrIcon_c1.toArgb().toLong(),
            textOrIcon_c2 = colors.textOrIcon_c2.toArgb().toLong(),
            textOrIcon_c3 = colors.textOrIcon_c3.toArgb().toLong(),
            textOrIcon_c4 = colors.textOrIcon_c4.toArgb().toLong(),
            textOrIcon_c5 = colors.textOrIcon_c5.toArgb().toLong(),
            textOrIcon_c6 = colors.textOrIcon_c6.toArgb().toLong(),
            textOrIcon_c7 = colors.textOrIcon_c7.toArgb().toLong(),
            textOrIcon_c8 = colors.textOrIcon_c8.toArgb().toLong(),
            textOrIcon_c9 = colors.textOrIcon_c9.toArgb().toLong(),
            textOrIcon_c10 = colors.textOrIcon_c10.toArgb().toLong(),
            textOrIcon_c11 = colors.textOrIcon_c11.toArgb().toLong(),
            textOrIcon_c12 = colors.textOrIcon_c12.toArgb().toLong(),
            textOrIcon_c13 = colors.textOrIcon_c13.toArgb().toLong(),
            textOrIcon_c14 = colors.textOrIcon_c14.toArgb().toLong(),
            textOrIcon_c15 = colors.textOrIcon_c15.toArgb().toLong(),
            textOrIcon_c16 = colors.textOrIcon_c16.toArgb().toLong(),
            textOrIcon_c17 = colors.textOrIcon_c17.toArgb().toLong(),
            textOrIcon_c18 = colors.textOrIcon_c18.toArgb().toLong(),
            surface_s1 = colors.surface_s1.toArgb().toLong(),
            surface_s2 = colors.surface_s2.toArgb().toLong(),
            surface_s3 = colors.surface_s3.toArgb().toLong(),
            surface_s4 = colors.surface_s4.toArgb().toLong(),
            surface_s5 = colors.surface_s5.toArgb().toLong(),
            surface_s6 = colors.surface_s6.toArgb().toLong(),
            gradient_1 = colors.gradient_1,
            gradient_2 = colors.gradient_2,
            gradient_3 = colors.gradient_3,
            gradient_4 = colors.gradient_4,
            gradient_5_vertical = colors.gradient_5_vertical,
            gradient_5_horizontal = colors.gradient_5_horizontal,
            gradient_6 = colors.gradient_6,
            gradient_7 = colors.gradient_7,
            gradient_8 = colors.gradient_8,
            gradient_9 = colors.gradient_9,
            isDark = colors.isDark
        )
    }
    // Copy the observable values into the remembered palette
    colorPalette.textOrIcon_c1 = colors.textOrIcon_c1
    // These assignments run on every recomposition, so the remembered object always ends up
    // holding the latest palette passed in, e.g. after a switch from light to dark.
    colorPalette.textOrIcon_c2 = colors.textOrIcon_c2
    colorPalette.textOrIcon_c3 = colors.textOrIcon_c3
    colorPalette.textOrIcon_c4 = colors.textOrIcon_c4
    colorPalette.textOrIcon_c5 = colors.textOrIcon_c5
    colorPalette.textOrIcon_c6 = colors.textOrIcon_c6
    colorPalette.textOrIcon_c7 = colors.textOrIcon_c7
    colorPalette.textOrIcon_c8 = colors.textOrIcon_c8
    colorPalette.textOrIcon_c9 = colors.textOrIcon_c9
    colorPalette.textOrIcon_c10 = colors.textOrIcon_c10
    colorPalette.textOrIcon_c11 = colors.textOrIcon_c11
    colorPalette.textOrIcon_c12 = colors.textOrIcon_c12
    colorPalette.textOrIcon_c13 = colors.textOrIcon_c13
    colorPalette.textOrIcon_c14 = colors.textOrIcon_c14
    colorPalette.textOrIcon_c15 = colors.textOrIcon_c15
    colorPalette.textOrIcon_c16 = colors.textOrIcon_c16
    colorPalette.textOrIcon_c17 = colors.textOrIcon_c17
    colorPalette.textOrIcon_c18 = colors.textOrIcon_c18
    // Surface colours follow the same pattern as the text and icon colours above.
    colorPalette.surface_s1 = colors.surface_s1
    colorPalette.surface_s2 = colors.surface_s2
    colorPalette.surface_s3 = colors.surface_s3
    colorPalette.surface_s4 = colors.surface_s4
    colorPalette.surface_s5 = colors.surface_s5
    colorPalette.surface_s6 = colors.surface_s6
    // Gradients are list-typed, so the list values from the incoming palette are assigned as they
    // are, with no conversion.
    colorPalette.gradient_1 = colors.gradient_1
    colorPalette.gradient_2 = colors.gradient_2
    colorPalette.gradient_3 = colors.gradient_3
    colorPalette.gradient_4 = colors.gradient_4
    colorPalette.gradient_5_vertical = colors.gradient_5_vertical
    colorPalette.gradient_5_horizontal = colors.gradient_5_horizontal
    colorPalette.gradient_6 = colors.gradient_6
    colorPalette.gradient_7 = colors.gradient_7
    colorPalette.gradient_8 = colors.gradient_8
    colorPalette.gradient_9 = colors.gradient_9
    // isDark is copied last, with the colours, so a reader never gets the flag from one palette
    // and colours from another after this call.
    colorPalette.isDark = colors.isDark
    // The same remembered instance is provided each time, so the local's value keeps its identity
    // and readers see changes only through its updated fields.
    CompositionLocalProvider(
        LocalAmbientDalbeVanColors provides colorPalette,
        content = content
    )
}

/**
 * The default reads the night bits of the current configuration, so a configuration change
 * recomposes this default. Example: a uiMode whose masked bits equal UI_MODE_NIGHT_YES gives true;
 * UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED gives false.
 */
@Composable
fun DalbeVanTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable() () -> Unit
) {
    // Both choices are shared top-level instances; ProvideDalbeVanColors copies their values and
    // never hands them out directly.
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    // MaterialTheme gets no colours here, so Material components use its defaults. The palette is
    // only reachable through LocalAmbientDalbeVanColors.
    ProvideDalbeVanColors(colors) {
        // MaterialTheme sits inside the provider, so content under it can read both the Material
        // defaults and the custom palette.
        MaterialTheme(content = content)
    }
}
