/*
 * Models the payment sub-page as an Element: a type tag plus one data bundle of credits, selected
 * payments, rules text and a legal checkbox.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ListPaymentsSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextGroupSubModel

data class SubPagePayment(
    override val type: String,
    val data: ThisElementData,
) : Element {
    /**
     * Data class, so equality and copy cover every field, keys included.
     */
    data class ThisElementData(
        val id: String,
        val availableCredits: ListCredits,
        val selectedPayments: ListPaymentsSubModel,
        val paymentRulesTitle: TextGroupSubModel,
        val paymentRulesCopy: TextGroupSubModel,
        val legalCheckbox: TextGroupCheckboxBodyCopyLink,
        val keys: List<String>,
    )
}
