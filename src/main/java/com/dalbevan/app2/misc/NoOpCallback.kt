/*
 * A callback that does nothing, for slots needing a () -> Unit.
 */
package com.dalbevan.app2.misc

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }

}
