/*
 * Describes one card element whose data carries a headline, a dismiss button, a list of item
 * buttons and a main button, each defaulting to a blank value.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel

data class CardThreeOptionPickerDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData(),
) : Element {
    /**
     * By default, items holds one blank button rather than being empty, so code reading it always
     * finds at least one entry.
     */
    data class ThisElementData(
        val id: String = "",
        val headline: String = "",
        val dismissable: ButtonSubModel = ButtonSubModel(),
        val items: List<ButtonSubModel> = listOf(ButtonSubModel()),
        val button: ButtonSubModel = ButtonSubModel(),
        override val keys: List<String> = emptyList()
    ) : Data
}
