/*
 * Holds one payment entry's id, type, image and three display strings; every property has a
 * default, so the no-argument constructor works.
 */
package com.dalridex.model.response.element.submodels

data class PaymentSubModel(
	val id: String = "",
	val paymentType: String = "",
	val image: ImageSubModel = ImageSubModel(),
	val displayValue1: String = "",
	val displayValue2: String = "",
	val displayValue3: String = ""
)
