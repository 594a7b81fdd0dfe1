/*
 * Pairs an Element type tag with spacer data; unlike the trip editor's data, no field has a
 * default, so each must be given.
 */
package com.dalbevan.app2.models.domain.element

data class ContainerVerticalSpacer(
    override val type: String,
    val data: ThisElementData,
): Element {
    data class ThisElementData(
        val id: String,
        val spacerTypeTop: String,
        val spacerTypeBottom: String,
        val spacerType: String,
        val keys: List<String>,
    )
}
