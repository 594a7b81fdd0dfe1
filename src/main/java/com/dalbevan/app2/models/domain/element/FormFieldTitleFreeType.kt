/*
 * Text-field element whose data reuses InputFieldSubModel instead of a nested data class.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel

data class FormFieldTitleFreeType(
    override val type: String,
    val data: InputFieldSubModel,
): Element
