/*
 * Describes a payment sub-page element as immutable data: a type string and a nested record of
 * credits, selected payments, rule texts and a legal checkbox.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ListPaymentsSubModel
import com.dalridex.model.response.element.submodels.TextGroupSubModel

data class SubPagePaymentDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData(),
) : Element {

    /**
     * Every property has a default (empty strings, empty keys and default-built sub-models), so
     * both classes can be created with no arguments.
     */
    data class ThisElementData(
        val id: String = "",

        val availableCredits: ListCreditsDTO = ListCreditsDTO(),
        val selectedPayments: ListPaymentsSubModel = ListPaymentsSubModel(),
        val paymentRulesTitle: TextGroupSubModel = TextGroupSubModel(),
        val paymentRulesCopy: TextGroupSubModel = TextGroupSubModel(),
        val legalCheckbox : TextGroupCheckboxBodyCopyLinkDTO = TextGroupCheckboxBodyCopyLinkDTO(),
        override val keys: List<String> = listOf(),
    ) : Data

}
