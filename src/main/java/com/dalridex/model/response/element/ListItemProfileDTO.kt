package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel

/**
 * @property type the element type
 * @property data the datas of the element
 */
data class ListItemProfileDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * @property id the element id
     * @property title the element title
     * @property subtitle the element subtitle
     * @property button the element button
     * @property keys the element keys
     */
    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val subtitle: String = "",
        val button: ButtonSubModel = ButtonSubModel(),
        override val keys: List<String> = emptyList()
    ) : Data
}
