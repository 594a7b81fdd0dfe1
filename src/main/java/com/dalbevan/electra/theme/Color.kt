/*
 * Top-level Compose Color constants built from packed ARGB literals, whose top byte is alpha, with
 * no shared state or call order; each gradient group lists its stops by number.
 */
package com.dalbevan.electra.theme

import androidx.compose.ui.graphics.Color

val navy = Color(0xFF0B2A44)
val blue = Color(0xFF039BE5)
val darkBlue = Color(0xFF028BCD)
val blueGrey = Color(0xFF78909C)
val darkGrey = Color(0xFF424242)
val grey = Color(0xFF757575)
val silver = Color(0xFFD0D0D0)
val lightGrey = Color(0xFFE0E0E0)
val lighterGrey = Color(0xFFEBEBEB)
val offWhite = Color(0xFFF8F9FD)
val paleLavender = Color(0xFFEDEFF8)
val green = Color(0xFF07A54F)
val red = Color(0xFFF4452D)
val amber = Color(0xFFFAAB29)
val white = Color(0xFFFFFFFF)
/**
 * Alpha byte 0x80 makes these two about half transparent, unlike the opaque 0xFF colors above.
 */
val translucentWhite = Color(0x80FFFFFF)
val translucentSlate = Color(0x802D4266)
val slate = Color(0xFF2D4266)

/**
 * The alt colors repeat the exact values of white, offWhite, blue, amber, slate and lighterGrey,
 * so editing one set leaves the other unchanged.
 */
val altWhite = Color(0xFFFFFFFF)
val altOffWhite = Color(0xFFF8F9FD)
val altBlue = Color(0xFF039BE5)
val altAmber = Color(0xFFFAAB29)
val altSlate = Color(0xFF2D4266)
val altLightGrey = Color(0xFFEBEBEB)

// Int overload: no alpha bits, so this stop is fully transparent
val gradient1Stop1 = Color(0x2D4266)
/**
 * Same RGB as gradient1Stop1 but opaque, equal to slate.
 */
val gradient1Stop2 = Color(0xFF2D4266)

val gradient2Stop1 = Color(0xFF032993)
val gradient2Stop2 = Color(0xFF455CD4)
val gradient2Stop3 = Color(0xFFB2D5F8)
val gradient2Stop4 = Color(0xFFF8F9FD)

val gradient3Stop1 = Color(0xFF0847C3)
val gradient3Stop2 = Color(0xFF6B98F2)
val gradient3Stop3 = Color(0xFFB2D5F8)
val gradient3Stop4 = Color(0xFFF8F9FD)

val gradient4Stop1 = Color(0xFF2989EA)
val gradient4Stop2 = Color(0xFF6EB6EF)
val gradient4Stop3 = Color(0xFFB2D5F8)
val gradient4Stop4 = Color(0xFFF8F9FD)

val gradient5Stop1 = Color(0xFF6A6B8E)
val gradient5Stop2 = Color(0xFFFFFFFF)

// Int overload: no alpha bits, so this stop is fully transparent
val gradient6Stop1 = Color(0xFFFFFF)
/**
 * Alpha 0x9A is roughly 60 percent opacity.
 */
val gradient6Stop2 = Color(0x9AFFFFFF)
