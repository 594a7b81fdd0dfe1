/*
 * Models the select-payment sub-page as an Element: headings, a total cost given as ready-made
 * strings, the payment options list and two action buttons.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.PaymentSubModel

data class SubPageSelectPayment(
    override val type: String,
    val data: ThisElementData?,
) : Element {
    data class ThisElementData(
        val id: String,
        val title: String,
        val subtitle: String,
        val totalCostCaption: String,
        val totalCostAmount: String,
        val selectionType: String,
        val paymentOptions: List<PaymentSubModel>,
        val addCreditCardButton: ButtonSubModel,
        val checkOrWireTransferButton: ButtonSubModel,
        val keys: List<String>,
    )
}
