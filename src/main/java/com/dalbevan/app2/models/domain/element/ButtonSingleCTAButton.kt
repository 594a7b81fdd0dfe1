/*
 * Models one button element: an Element type string plus a nested payload of id, button and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel

data class ButtonSingleCTAButton(
    override val type: String,
    val data: ThisElementData
) : Element {

    data class ThisElementData(
        val id: String,
        val button: ButtonSubModel,
        val keys: List<String>
    )
}
