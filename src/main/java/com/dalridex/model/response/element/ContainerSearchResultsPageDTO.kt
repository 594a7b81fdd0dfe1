/*
 * Models a search-results page element: a type string plus Data holding title, subtitle, spacer
 * types, keys and a page.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.PageSubModel

data class ContainerSearchResultsPageDTO(
    override val type: String = "",
    override val data: ThisElementData,
) : Element {

    data class ThisElementData(
        val title: String = "",
        val subtitle: String = "",
        val spacerTypeTop: String = "",
        val spacerTypeBottom: String = "",
        val page: PageSubModel,
        override val keys: List<String> = emptyList(),
    ) : Data
}
