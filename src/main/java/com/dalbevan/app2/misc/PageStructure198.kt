/*
 * A callback that takes a payment id and a payment type and ignores both.
 */
package com.dalbevan.app2.misc

object PageStructure198 : (String, String) -> Unit {

    override fun invoke(paymentId: String, paymentType: String) {
    }
}
