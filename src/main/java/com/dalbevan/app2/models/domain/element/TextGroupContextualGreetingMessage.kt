/*
 * Data-only Element model whose payload carries separate morning, afternoon and evening strings,
 * plus copy, one button and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel

data class TextGroupContextualGreetingMessage(
    override val type: String,
    val data: ThisElementData
) : Element {
    /**
     * No field has a default, so each must be supplied.
     */
    data class ThisElementData(
        val id: String,
        val morning: String,
        val afternoon: String,
        val evening: String,
        val copy: String,
        val button: ButtonSubModel,
        val keys: List<String>
    )
}
