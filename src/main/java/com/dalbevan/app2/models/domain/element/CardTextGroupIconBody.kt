/*
 * Immutable domain element whose type string sits beside a nested record of id, title, icon text
 * groups and keys.
 */
package com.dalbevan.app2.models.domain.element

data class CardTextGroupIconBody(
    override val type: String,
    val data: ThisElementData,
) : Element {
    data class ThisElementData(
        val id: String,
        val title: String,
        val textGroups: List<TextGroupIconBodyDataClass>,
        val keys: List<String>,
    )
}
