/*
 * Pairs a type string with a nested data holder, implementing Element and Data, so a checkbox with
 * a title and body copy can be carried as one element.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.TextGroupSingleTextGroupSubModel

data class TextGroupCheckboxBodyCopyLinkDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {

    /**
     * Every string defaults to empty and every flag to false, so a no-argument instance is an
     * unselected, disabled checkbox with no error state and no keys.
     */
    data class ThisElementData(
        val id: String = "",
        val titleTextGroup: TextGroupSingleTextGroupSubModel = TextGroupSingleTextGroupSubModel(),
        val copyTextGroup: TextGroupSingleTextGroupSubModel = TextGroupSingleTextGroupSubModel(),
        val isPreselected: Boolean = false,
        val isEnabled: Boolean = false,
        val isError: Boolean = false,
        override val keys: List<String> = listOf()
    ) : Data
}
