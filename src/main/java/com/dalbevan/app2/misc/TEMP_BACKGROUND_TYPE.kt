package com.dalbevan.app2.misc

/**
 * Reordering entries changes their ordinals and the order of values().
 */
enum class TEMP_BACKGROUND_TYPE {
    CLOUD_SCREENSHOT,
    GRADIENT_1,
    GRADIENT_2,
    GRADIENT_3,
    GRADIENT_7,
    MAGENTA,
}
