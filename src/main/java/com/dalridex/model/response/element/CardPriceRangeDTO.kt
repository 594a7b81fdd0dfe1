package com.dalridex.model.response.element

/**
 *  Model to represent the card price range element, made of a type and its data.
 */
data class CardPriceRangeDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    /** Data used by the CardPriceRangeDTO */
    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val subtitle: String = "",
        val copy: String = "",
        override val keys: List<String> = emptyList()
    ) : Data {

    }


}
