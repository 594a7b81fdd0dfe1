package com.dalridex.model.response.element

/**
 * Card element made of a title and a list of icon/body text groups.

 * @param id which is used for identifier
 * @param title title of the card
 * @param textGroups list of text groups
 * @param keys it include a list of key for mapping functionality
 **/
data class CardTextGroupIconBodyDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
): Element {
    /**
     * Every field defaults to empty, so a card with no title or text groups still constructs.
     */
    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val textGroups: List<TextGroupIconBodyDataClass> = listOf(),
        override val keys: List<String> = listOf(),
    ): Data
}
