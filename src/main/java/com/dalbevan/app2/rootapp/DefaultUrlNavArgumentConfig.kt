/*
 * Gives a navigation argument an empty-string default, so callers may omit it.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavArgumentBuilder

object DefaultUrlNavArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.defaultValue = ""
    }
}
