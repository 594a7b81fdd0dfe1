/*
 * Holds the theme palette as Compose snapshot state. The constructor takes text, icon and surface
 * colours as packed Long values and gradients as colour lists, and each becomes a mutable
 * delegated property. A composable that reads a property recomposes when that property is
 * reassigned, so one instance can be kept and updated in place instead of being replaced.
 * textOrIcon and surface are read-only aliases that each forward to one entry.
 */
package com.dalbevan.electra.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Observable color palette of the theme, each entry backed by snapshot state.
 */
class DalbeVanColors(
    textOrIcon_c1: Long,
    textOrIcon_c2: Long,
    textOrIcon_c3: Long,
    textOrIcon_c4: Long,
    textOrIcon_c5: Long,
    textOrIcon_c6: Long,
    textOrIcon_c7: Long,
    textOrIcon_c8: Long,
    textOrIcon_c9: Long,
    textOrIcon_c10: Long,
    textOrIcon_c11: Long,
    textOrIcon_c12: Long,
    textOrIcon_c13: Long,
    textOrIcon_c14: Long,
    textOrIcon_c15: Long,
    textOrIcon_c16: Long,
    textOrIcon_c17: Long,
    textOrIcon_c18: Long,
    surface_s1: Long,
    surface_s2: Long,
    surface_s3: Long,
    surface_s4: Long,
    surface_s5: Long,
    surface_s6: Long,
    gradient_1: List<Color>,
    gradient_2: List<Color>,
    gradient_3: List<Color>,
    gradient_4: List<Color>,
    gradient_5_vertical: List<Color>,
    gradient_5_horizontal: List<Color>,
    gradient_6: List<Color>,
    gradient_7: List<Color>,
    gradient_8: List<Color>,
    gradient_9: List<Color>,
    isDark: Boolean,
) {
    /**
     * Each Long goes through Color(Long), which keeps the low 32 bits as ARGB, so 0xFF336699 is
     * opaque with red 0x33, green 0x66 and blue 0x99. Inside these initialisers the name refers to
     * the constructor parameter, not to the property being declared.
     */
    var textOrIcon_c1 by mutableStateOf(Color(textOrIcon_c1))
    var textOrIcon_c2 by mutableStateOf(Color(textOrIcon_c2))
    var textOrIcon_c3 by mutableStateOf(Color(textOrIcon_c3))
    var textOrIcon_c4 by mutableStateOf(Color(textOrIcon_c4))
    var textOrIcon_c5 by mutableStateOf(Color(textOrIcon_c5))
    var textOrIcon_c6 by mutableStateOf(Color(textOrIcon_c6))
    var textOrIcon_c7 by mutableStateOf(Color(textOrIcon_c7))
    var textOrIcon_c8 by mutableStateOf(Color(textOrIcon_c8))
    var textOrIcon_c9 by mutableStateOf(Color(textOrIcon_c9))
    var textOrIcon_c10 by mutableStateOf(Color(textOrIcon_c10))
    var textOrIcon_c11 by mutableStateOf(Color(textOrIcon_c11))
    var textOrIcon_c12 by mutableStateOf(Color(textOrIcon_c12))
    var textOrIcon_c13 by mutableStateOf(Color(textOrIcon_c13))
    var textOrIcon_c14 by mutableStateOf(Color(textOrIcon_c14))
    var textOrIcon_c15 by mutableStateOf(Color(textOrIcon_c15))
    var textOrIcon_c16 by mutableStateOf(Color(textOrIcon_c16))
    var textOrIcon_c17 by mutableStateOf(Color(textOrIcon_c17))
    var textOrIcon_c18 by mutableStateOf(Color(textOrIcon_c18))

    /**
     * Surfaces use the same conversion; the default structural-equality policy of mutableStateOf
     * means assigning an equal Color notifies no reader.
     */
    var surface_s1 by mutableStateOf(Color(surface_s1))
    var surface_s2 by mutableStateOf(Color(surface_s2))
    var surface_s3 by mutableStateOf(Color(surface_s3))
    var surface_s4 by mutableStateOf(Color(surface_s4))
    var surface_s5 by mutableStateOf(Color(surface_s5))
    var surface_s6 by mutableStateOf(Color(surface_s6))

    /**
     * Gradient lists are stored as given, and readers are notified only when a different list is
     * assigned, so changing a MutableList passed in here in place does not recompose.
     */
    var gradient_1 by mutableStateOf(gradient_1)
    var gradient_2 by mutableStateOf(gradient_2)
    var gradient_3 by mutableStateOf(gradient_3)
    var gradient_4 by mutableStateOf(gradient_4)
    var gradient_5_vertical by mutableStateOf(gradient_5_vertical)
    var gradient_5_horizontal by mutableStateOf(gradient_5_horizontal)
    var gradient_6 by mutableStateOf(gradient_6)
    var gradient_7 by mutableStateOf(gradient_7)
    var gradient_8 by mutableStateOf(gradient_8)
    var gradient_9 by mutableStateOf(gradient_9)

    /**
     * Every entry is snapshot state, so ProvideDalbeVanColors can copy a new palette into the
     * remembered one and its readers recompose.
     */
    var isDark by mutableStateOf(isDark)

    /**
     * The default colour for text and icons, read where no palette entry is named.
     */
    val textOrIcon get() = textOrIcon_c18
    /**
     * Like textOrIcon, this is a getter with no backing field, so each read goes to surface_s1's
     * state and follows later writes to it.
     */
    val surface get() = surface_s1
}
