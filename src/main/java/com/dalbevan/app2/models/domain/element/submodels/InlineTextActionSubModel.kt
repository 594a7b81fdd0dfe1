/*
 * Attaches an action and style string to the text span from start to end.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class InlineTextActionSubModel(
    val start: Int,
    val end: Int,
    val action: ActionSubModel,
    val style: String,
)
