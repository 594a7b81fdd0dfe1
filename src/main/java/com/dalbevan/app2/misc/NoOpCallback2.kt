/*
 * Another callback that does nothing when invoked, for () -> Unit slots.
 */
package com.dalbevan.app2.misc

object NoOpCallback2 : () -> Unit {
    override fun invoke() {
    }

}
