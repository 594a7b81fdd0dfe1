/*
 * Models a sub-navigation element: a type string plus Data with id, spacer types, dismissable
 * flag, headline, default index, items and keys.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.NavigationItemSubModel

data class ContainerSubNavDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData(),
) : Element {

    /**
     * Every field has a default, which lets the outer class default data to ThisElementData().
     */
    data class ThisElementData(
        val id: String = "",
        val spacerTypeTop: String = "",
        val spacerTypeBottom: String = "",
        val canContainDismissable: Boolean = false,
        val defaultIndex: Int = 0,
        val headline: String = "",
        val items: List<NavigationItemSubModel> = emptyList(),
        override val keys: List<String> = emptyList(),
    ) : Data
}
