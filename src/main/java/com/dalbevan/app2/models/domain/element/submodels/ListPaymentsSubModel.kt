/*
 * Groups primary and backup payment lists, each with its own title, plus add-card and edit
 * buttons. Every field is required.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class ListPaymentsSubModel(
    val id: String,
    val paymentTitle: String,
    val backupPaymentTitle: String,
    val payments: List<PaymentSubModel>,
    val backupPayments: List<PaymentSubModel>,
    val addCreditCardButton: ButtonSubModel,
    val editPaymentButton: ButtonSubModel
)
