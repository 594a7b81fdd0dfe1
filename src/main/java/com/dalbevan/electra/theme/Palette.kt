package com.dalbevan.electra.theme

import androidx.compose.ui.graphics.toArgb

/**
 * The palette tokens DalbeVanColors takes, as 0xAARRGGBB longs. The text and icon tokens c1..c18 are
 * the first eighteen named colours of Color.kt in their order, the surfaces s1..s6 the alt colours,
 * and g<n>_<k> stop k of gradient n.
 */
val c1 = navy.toArgb().toLong()
val c2 = blue.toArgb().toLong()
val c3 = darkBlue.toArgb().toLong()
val c4 = blueGrey.toArgb().toLong()
val c5 = darkGrey.toArgb().toLong()
val c6 = grey.toArgb().toLong()
val c7 = silver.toArgb().toLong()
val c8 = lightGrey.toArgb().toLong()
val c9 = lighterGrey.toArgb().toLong()
val c10 = offWhite.toArgb().toLong()
val c11 = paleLavender.toArgb().toLong()
val c12 = green.toArgb().toLong()
val c13 = red.toArgb().toLong()
val c14 = amber.toArgb().toLong()
val c15 = white.toArgb().toLong()
val c16 = translucentWhite.toArgb().toLong()
val c17 = translucentSlate.toArgb().toLong()
val c18 = slate.toArgb().toLong()

val s1 = altWhite.toArgb().toLong()
val s2 = altOffWhite.toArgb().toLong()
val s3 = altBlue.toArgb().toLong()
val s4 = altAmber.toArgb().toLong()
val s5 = altSlate.toArgb().toLong()
val s6 = altLightGrey.toArgb().toLong()

val g1_1 = gradient1Stop1.toArgb().toLong()
val g1_2 = gradient1Stop2.toArgb().toLong()
val g2_1 = gradient2Stop1.toArgb().toLong()
val g2_2 = gradient2Stop2.toArgb().toLong()
val g2_3 = gradient2Stop3.toArgb().toLong()
val g2_4 = gradient2Stop4.toArgb().toLong()
val g3_1 = gradient3Stop1.toArgb().toLong()
val g3_2 = gradient3Stop2.toArgb().toLong()
val g3_3 = gradient3Stop3.toArgb().toLong()
val g3_4 = gradient3Stop4.toArgb().toLong()
val g4_1 = gradient4Stop1.toArgb().toLong()
val g4_2 = gradient4Stop2.toArgb().toLong()
val g4_3 = gradient4Stop3.toArgb().toLong()
val g4_4 = gradient4Stop4.toArgb().toLong()
val g5_1 = gradient5Stop1.toArgb().toLong()
val g5_2 = gradient5Stop2.toArgb().toLong()
val g6_1 = gradient6Stop1.toArgb().toLong()
val g6_2 = gradient6Stop2.toArgb().toLong()
