package com.dalbevan.app2.mapper.domain_to_composable

/**
 * Singleton callback whose invoke has no effect and returns Unit.
 */
object NoOpCallback5 : () -> Unit {
    override fun invoke() {
    }

}
