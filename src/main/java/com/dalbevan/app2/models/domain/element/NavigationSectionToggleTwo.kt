/*
 * Immutable Element value with the same payload shape as NavigationSectionToggleThree, kept as a
 * distinct type with its own type string.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.NavigationItemSubModel

data class NavigationSectionToggleTwo(
    override val type: String,
    val data: ThisElementData
): Element {
    /**
     * Field-for-field identical to the Three payload, yet the two nested classes never compare
     * equal.
     */
    data class ThisElementData(
        val id: String,
        val canContainDismissable: Boolean,
        val defaultIndex: Int,
        val items: List<NavigationItemSubModel>,
        val keys: List<String>
    )
}
