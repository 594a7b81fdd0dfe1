/*
 * Immutable Element value that pairs its type string with a nested payload describing a navigation
 * section toggle.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.NavigationItemSubModel

data class NavigationSectionToggleThree(
    override val type: String,
    val data: ThisElementData
): Element {
    /**
     * As a data class, equality and copy cover id, flags, default index, items and keys together.
     */
    data class ThisElementData(
        val id: String,
        val canContainDismissable: Boolean,
        val defaultIndex: Int,
        val items: List<NavigationItemSubModel>,
        val keys: List<String>
    )
}
