/*
 * Read-only element model: the Element type string plus nested data with id, titles, a list of
 * payment submodels and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.PaymentSubModel

data class ListCredits(
    override val type: String,
    val data: ThisElementData,
) : Element {

    data class ThisElementData(
        val id: String,
        val creditsTitle: String,
        val creditsSubtitle: String,
        val credits: List<PaymentSubModel>,
        val keys: List<String>,
    )
}
