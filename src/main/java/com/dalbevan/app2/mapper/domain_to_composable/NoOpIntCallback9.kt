package com.dalbevan.app2.mapper.domain_to_composable

/**
 * Ignores its Int argument, a ready-made (Int) -> Unit that does nothing.
 */
object NoOpIntCallback9 : (Int) -> Unit {
    override fun invoke(p1: Int) {

    }
}
