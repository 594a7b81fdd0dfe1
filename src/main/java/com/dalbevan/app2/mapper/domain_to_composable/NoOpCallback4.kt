package com.dalbevan.app2.mapper.domain_to_composable

/**
 * Stateless no-op () -> Unit object, used where a callback is required.
 */
object NoOpCallback4 : () -> Unit {
    override fun invoke() {
    }

}
