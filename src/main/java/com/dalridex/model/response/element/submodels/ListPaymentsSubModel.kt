/*
 * Groups primary and backup payment lists, each with its own title, alongside buttons for adding a
 * card and editing payments; every field defaults to empty.
 */
package com.dalridex.model.response.element.submodels

data class ListPaymentsSubModel(
    val id: String = "",
    val paymentTitle: String = "",

    val backupPaymentTitle: String = "",
    val payments: List<PaymentSubModel> = emptyList(),
    val backupPayments: List<PaymentSubModel> = emptyList(),

    val addCreditCardButton: ButtonSubModel = ButtonSubModel(),
    val editPaymentButton: ButtonSubModel = ButtonSubModel(),
)
