package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.PaymentSubModel

/**
 * @property type the element type
 * @property data the datas of the element
 */
data class ListCreditsDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * @property id the element id
     * @property creditsTitle the title about credits
     * @property creditsSubtitle the subtitle about credits
     * @property credits the list of item payment subModel
     * @property keys the element keys
     */
    data class ThisElementData(
        val id: String = "",
        val creditsTitle: String = "",
        val creditsSubtitle: String = "",
        val credits: List<PaymentSubModel> = emptyList(),
        override val keys: List<String> = emptyList()
    ) : Data
}
