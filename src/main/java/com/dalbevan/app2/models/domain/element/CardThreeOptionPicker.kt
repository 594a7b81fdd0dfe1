/*
 * Immutable domain element pairing a type string with a nested record of a headline and several
 * ButtonSubModel values.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel

data class CardThreeOptionPicker(
    override val type: String,
    val data: ThisElementData,
) : Element {
    data class ThisElementData(
        val id: String,
        val headline: String,
        val dismissable: ButtonSubModel,
        val items: List<ButtonSubModel>,
        val button: ButtonSubModel,
        val keys: List<String>,
    )
}
