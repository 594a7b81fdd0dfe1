/*
 * Pairs two text groups, one for the left side and one for the right.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class LineItemSubModel(
    val leftItem: TextGroupSubModel,
    val rightItem: TextGroupSubModel
)
