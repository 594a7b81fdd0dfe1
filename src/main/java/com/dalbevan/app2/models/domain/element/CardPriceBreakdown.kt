/*
 * Data holder for a price breakdown element: the Element type string plus nested lists of line,
 * price, payment and hold items.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.LineItemSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextGroupSubModel

data class CardPriceBreakdown(
    override val type: String,
    val data: ThisElementData

) : Element {

    /**
     * Lists may be empty; only the payment list has its own title field.
     */
    data class ThisElementData(
        val id: String,
        val title: String,
        val styleType: String,
        val lineItems: List<LineItemSubModel>,
        val priceItems: List<LineItemSubModel>,
        val paymentItemsTitle: String,
        val paymentItems: List<LineItemSubModel>,
        val holdItems: List<TextGroupSubModel>,
        val keys: List<String>

    )
}
