/*
 * Empty argument configuration that passes the builder through unchanged.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavArgumentBuilder

object NoOpNavArgumentConfig36 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {}
}
