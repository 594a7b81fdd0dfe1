/*
 * Domain element whose data is non-null and holds an id, top and bottom spacer types, a
 * dismissable flag and keys.
 */
package com.dalbevan.app2.models.domain.element

/**
 * Wraps exactly one required child.
 */
data class ContainerEmpty(
    override val type: String,
    val data: ThisElementData
) : Element {
    data class ThisElementData(
        val id: String,
        val element: Element,
        val spacerTypeTop: String,
        val spacerTypeBottom: String,
        val canContainDismissable: Boolean,
        val keys: List<String>,
    )
}
