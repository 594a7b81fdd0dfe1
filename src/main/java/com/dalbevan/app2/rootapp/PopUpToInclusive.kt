/*
 * Marks a popUpTo as inclusive, so its target entry is popped too.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive:
    (PopUpToBuilder)->Unit {

    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
