/*
 * Navigation-argument builder block that declares the argument's type as a string.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val ArgumentTypeString: (NavArgumentBuilder).() -> Unit = {
    type = NavType.StringType
}
