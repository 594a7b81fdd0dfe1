/*
 * Models a free-text form field element as a type tag plus input-field data, both with defaults.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.InputFieldSubModel

data class FormFieldTitleFreeTypeDTO(
    override val type: String = "",
    override val data: InputFieldSubModel = InputFieldSubModel()
) : Element
