/*
 * Sets a navigation argument's default value to an empty string when applied.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavArgumentBuilder

object EmptyDefaultArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.defaultValue = ""
    }
}
