/*
 * Describes a payment-selection sub-page element as immutable data: a type string and a nested
 * record of title texts, the total cost kept as text, a selection type, payment options and two
 * buttons.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.PaymentSubModel

/**
 * Unlike type, data has no default, so each instance must be given a ThisElementData explicitly,
 * though that record's own fields all default.
 */
data class SubPageSelectPaymentDTO(
    override val type: String = "",
    override val data: ThisElementData,
) : Element {

    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val subtitle: String = "",
        val totalCostCaption: String = "",
        val totalCostAmount: String = "",
        val selectionType: String = "",
        val paymentOptions: List<PaymentSubModel> = listOf(),
        val addCreditCardButton: ButtonSubModel = ButtonSubModel(),
        val checkOrWireTransferButton: ButtonSubModel = ButtonSubModel(),
        override val keys: List<String> = listOf(),
    ) : Data

}
