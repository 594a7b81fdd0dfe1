/*
 * Groups a title with style and alignment values, all strings.
 */
package com.dalbevan.electra.composables

data class TextGroupDataClass(
    val title: String,
    val styleType: String,
    val alignmentState: String,
)
