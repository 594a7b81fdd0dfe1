/*
 * Data holder pairing the Element type string with a nested id, title, subtitle, copy and keys.
 */
package com.dalbevan.app2.models.domain.element

data class CardPriceRange(
    override val type: String,
    val data: ThisElementData

) : Element {

    data class ThisElementData(
        val id: String,
        val title: String,
        val subtitle: String,
        val copy: String,
        val keys: List<String>

    )
}
