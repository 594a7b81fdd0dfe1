/*
 * Immutable value for one payment method: an id, a type string, an image and three display
 * strings.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class PaymentSubModel(
    val id: String,
    val paymentType: String,
    val image: ImageSubModel,
    val displayValue1: String,
    val displayValue2: String,
    val displayValue3: String
)
