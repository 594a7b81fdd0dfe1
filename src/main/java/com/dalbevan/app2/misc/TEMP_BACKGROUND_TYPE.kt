/*
 * Lists six background kinds; no constant carries data or behaviour here.
 */
package com.dalbevan.app2.misc

enum class TEMP_BACKGROUND_TYPE {
    SPRITE,
    DAY,
    MIDDAY,
    EVENING,
    G7_DAY,
    MAGENTA,
}
