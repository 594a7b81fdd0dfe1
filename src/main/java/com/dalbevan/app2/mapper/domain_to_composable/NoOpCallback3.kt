package com.dalbevan.app2.mapper.domain_to_composable

/**
 * Zero-argument callback that does nothing, for slots needing a () -> Unit.
 */
object NoOpCallback3 : () -> Unit {
    override fun invoke() {
    }
}
