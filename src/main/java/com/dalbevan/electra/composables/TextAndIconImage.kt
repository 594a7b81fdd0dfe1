/*
 * Pairs a text label with a two-string icon image value.
 */
package com.dalbevan.electra.composables

data class TextAndIconImage(
    val text: String,
    val iconImage: Pair<String, String>,
)
