package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

/**
 * @property type the element type
 * @property data the datas of the element
 */
data class ListCTAIconHeadlineDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * @property id the element id
     * @property title the element title
     * @property image the element image
     * @property button the element button
     * @property keys the element keys
     */
    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val image: ImageSubModel = ImageSubModel(),
        val button: ButtonSubModel = ButtonSubModel(),
        override val keys: List<String> = emptyList()
    ) : Data
}
