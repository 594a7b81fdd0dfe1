/*
 * Describes a single call-to-action button element as a type tag plus a nested payload; every
 * field has a default, so a no-argument instance can be built.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel

data class ButtonSingleCTAButtonDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
): Element {
    data class ThisElementData(
        val id: String = "",
        val button: ButtonSubModel = ButtonSubModel(),
        override val keys: List<String> = emptyList()
    ): Data
}
