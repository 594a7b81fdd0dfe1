/*
 * Models a price breakdown card element as a type string plus a nested data record, whose line,
 * price and payment entries share the LineItemSubModel shape while hold entries use
 * TextGroupSubModel.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.LineItemSubModel
import com.dalridex.model.response.element.submodels.TextGroupSubModel

data class CardPriceBreakdownDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
): Element {

    /**
     * Every list defaults to empty, so an instance built with no arguments has no items of any
     * kind.
     */
    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val styleType: String = "",
        val lineItems: List<LineItemSubModel> = listOf(),
        val priceItems: List<LineItemSubModel> = listOf(),
        val paymentItemsTitle: String = "",
        val paymentItems: List<LineItemSubModel> = listOf(),
        val holdItems: List<TextGroupSubModel> = listOf(),
        override val keys: List<String> = listOf()
    ): Data
}
