package com.dalbevan.electra.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
    dark: Boolean,
) {
    /**
     * Each initializer reads the constructor parameter, because a parameter shadows the property
     * of the same name inside the class body. Color(Long) reads the value as 0xAARRGGBB, so an
     * entry with no alpha byte comes out fully transparent.
     */
    val textOrIcon_c1 by mutableStateOf(Color(textOrIcon_c1))
    val textOrIcon_c2 by mutableStateOf(Color(textOrIcon_c2))
    val textOrIcon_c3 by mutableStateOf(Color(textOrIcon_c3))
    val textOrIcon_c4 by mutableStateOf(Color(textOrIcon_c4))
    val textOrIcon_c5 by mutableStateOf(Color(textOrIcon_c5))
    val textOrIcon_c6 by mutableStateOf(Color(textOrIcon_c6))
    val textOrIcon_c7 by mutableStateOf(Color(textOrIcon_c7))
    val textOrIcon_c8 by mutableStateOf(Color(textOrIcon_c8))
    val textOrIcon_c9 by mutableStateOf(Color(textOrIcon_c9))
    val textOrIcon_c10 by mutableStateOf(Color(textOrIcon_c10))
    val textOrIcon_c11 by mutableStateOf(Color(textOrIcon_c11))
    val textOrIcon_c12 by mutableStateOf(Color(textOrIcon_c12))
    val textOrIcon_c13 by mutableStateOf(Color(textOrIcon_c13))
    val textOrIcon_c14 by mutableStateOf(Color(textOrIcon_c14))
    val textOrIcon_c15 by mutableStateOf(Color(textOrIcon_c15))
    val textOrIcon_c16 by mutableStateOf(Color(textOrIcon_c16))
    val textOrIcon_c17 by mutableStateOf(Color(textOrIcon_c17))
    val textOrIcon_c18 by mutableStateOf(Color(textOrIcon_c18))

    val surface_s1 by mutableStateOf(Color(surface_s1))
    val surface_s2 by mutableStateOf(Color(surface_s2))
    val surface_s3 by mutableStateOf(Color(surface_s3))
    val surface_s4 by mutableStateOf(Color(surface_s4))
    val surface_s5 by mutableStateOf(Color(surface_s5))
    val surface_s6 by mutableStateOf(Color(surface_s6))

    /**
     * List sizes are not checked here.
     */
    val gradient_1 by mutableStateOf(gradient_1)
    val gradient_2 by mutableStateOf(gradient_2)
    val gradient_3 by mutableStateOf(gradient_3)
    val gradient_4 by mutableStateOf(gradient_4)
    val gradient_5_vertical by mutableStateOf(gradient_5_vertical)
    val gradient_5_horizontal by mutableStateOf(gradient_5_horizontal)
    val gradient_6 by mutableStateOf(gradient_6)
    val gradient_7 by mutableStateOf(gradient_7)
    val gradient_8 by mutableStateOf(gradient_8)
    val gradient_9 by mutableStateOf(gradient_9)

    /**
     * Every entry is a val with no setter over its snapshot state, so no value changes after
     * construction. A different palette needs a new instance.
     */
    val isDark by mutableStateOf(dark)
}
