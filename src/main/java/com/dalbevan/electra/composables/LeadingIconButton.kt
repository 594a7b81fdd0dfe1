/*
 * Pairs a two-string icon, whose second part may be null, with an optional callback.
 */
package com.dalbevan.electra.composables

data class LeadingIconButton(
    val iconImage: Pair<String, String?>,
    val ctaAction: (() -> Unit)?
)
