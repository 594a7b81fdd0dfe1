/*
 * Holds four mutable strings, label, text, type and styleType, each defaulting to empty.
 */
package com.dalbevan.electra.composables

data class TextGroupLabelAndText(
    var label: String = "",
    var text: String = "",
    var type: String = "",
    var styleType: String = "",
)
