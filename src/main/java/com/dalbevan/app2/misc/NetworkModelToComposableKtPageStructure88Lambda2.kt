/*
 * A zero-argument function object whose invoke does nothing and returns Unit.
 */
package com.dalbevan.app2.misc

import kotlin.jvm.internal.Lambda

object NetworkModelToComposableKtPageStructure88Lambda2 : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke() {
    }
}
