/*
 * Carries an alternate-airports response element as a type string plus nested data holding copy
 * text, a title, an airport list and keys.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.AirportSubModel

/**
 * Only type has a default here, so data must always be passed when constructing this element.
 */
data class SubPageAlternateAirportsDTO(
    override val type: String = "",
    override val data: ThisElementData
) : Element {
    data class ThisElementData(
        val id: String = "",
        val highDensityCopy: String = "",
        val conditionalCopy: String = "",
        val title: String = "",
        val airports: List<AirportSubModel> = listOf(),
        override val keys: List<String> = listOf()
    ) : Data
}
