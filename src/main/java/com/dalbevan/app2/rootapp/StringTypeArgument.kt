/*
 * Sets a navigation argument's type to the string navigation type when applied.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StringTypeArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
