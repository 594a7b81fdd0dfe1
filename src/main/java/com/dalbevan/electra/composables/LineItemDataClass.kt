/*
 * Holds two text groups, one for each side of a line.
 */
package com.dalbevan.electra.composables

data class LineItemDataClass(
    val leftItem: TextGroupDataClass,
    val rightItem: TextGroupDataClass
)
