/*
 * Immutable element model: the type string required by Element plus one nested payload of
 * identifiers, display text and AirportSubModel entries, with no behaviour of its own.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.AirportSubModel

data class SubPageAlternateAirports(
    override val type: String,
    val data: ThisElementData
) : Element {
    data class ThisElementData(
        val id: String,
        val highDensityCopy: String,
        val conditionalCopy: String,
        val title: String,
        val airports: List<AirportSubModel>,
        val keys: List<String>
    )
}
