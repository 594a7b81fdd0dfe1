/*
 * Argument configuration that leaves the builder untouched, keeping the settings it starts with.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavArgumentBuilder

object NoOpNavArgumentConfig34 : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        // No additional configuration needed
    }
}
