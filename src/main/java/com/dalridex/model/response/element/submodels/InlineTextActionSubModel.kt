/*
 * Holds a start and end index with an action and a style string.
 */
package com.dalridex.model.response.element.submodels

data class InlineTextActionSubModel(
    val start: Int = 0,
    val end: Int = 0,
    val action: ActionSubModel = ActionSubModel(),
    val style: String = ""
)
