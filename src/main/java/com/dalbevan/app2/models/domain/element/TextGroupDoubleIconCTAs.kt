/*
 * Data-only Element model that pairs a title with a list of buttons and keys; the list may be
 * empty.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel

data class TextGroupDoubleIconCTAs(
    override val type: String,
    val data: ThisElementData
) : Element {
    data class ThisElementData(
        val title: String,
        val buttons: List<ButtonSubModel>,
        val keys: List<String>
    )
}
