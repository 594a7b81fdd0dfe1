/*
 * Holds a contact card with title, subtitle, style type and two input fields, one for phone and
 * one for email.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel

data class CardDayOfFlightContact(
    override val type: String, val data: ThisElementData
) : Element {
    /**
     * A plain class, so two instances compare by identity.
     */
    class ThisElementData(
        val id: String,
        val title: String,
        val styleType: String,
        val subtitle: String,
        val phoneFormField: InputFieldSubModel,
        val emailFormField: InputFieldSubModel,
        val keys: List<String>,
    )
}
