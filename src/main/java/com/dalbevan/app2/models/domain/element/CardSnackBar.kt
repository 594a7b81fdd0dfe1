/*
 * Minimal snack-bar card: an element type plus a payload of id, copy text and keys.
 */
package com.dalbevan.app2.models.domain.element

data class CardSnackBar(
    override val type: String,
    val data: ThisElementData
) : Element {
    data class ThisElementData(
        val id: String,
        val copy: String,
        val keys: List<String>
    )
}
