/*
 * Pairs a left and a right text group, each built with defaults.
 */
package com.dalridex.model.response.element.submodels

data class LineItemSubModel(
    val leftItem: TextGroupSubModel = TextGroupSubModel(),
    val rightItem: TextGroupSubModel = TextGroupSubModel()
)
