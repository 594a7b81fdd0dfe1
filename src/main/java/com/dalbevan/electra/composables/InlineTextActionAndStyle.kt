/*
 * Bundles a pair of indexes with an action type, action data and a style.
 */
package com.dalbevan.electra.composables

data class InlineTextActionAndStyle(
    val pairOfIndexes: Pair<Int, Int>,
    val actionType: String,
    val actionData: String,
    val style: String
)
