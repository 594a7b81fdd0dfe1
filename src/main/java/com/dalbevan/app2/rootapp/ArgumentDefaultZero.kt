/*
 * Navigation-argument builder block that sets the default value to the string "0".
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavArgumentBuilder

internal val ArgumentDefaultZero: (NavArgumentBuilder).() -> Unit = {
    defaultValue = "0"
}
