/*
 * Models a navigation section element as a type string over a Data record of navigation items, a
 * default index and a dismissable flag.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.NavigationItemSubModel

/**
 * Only type has a default, so data must always be passed in.
 */
data class NavigationSectionToggleThreeDTO(
    override val type: String = "",
    override val data: ThisElementData
) : Element {
    data class ThisElementData(
        val id: String = "",
        val canContainDismissable: Boolean = false,
        val defaultIndex: Int = 0,
        val items: List<NavigationItemSubModel> = listOf(),
        override val keys: List<String> = listOf()
    ) : Data
}
