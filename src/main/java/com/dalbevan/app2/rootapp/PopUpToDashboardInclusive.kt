/*
 * Nav options that pop up to the dashboard route and remove that entry too.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavOptionsBuilder

internal object PopUpToDashboardInclusive:
    (NavOptionsBuilder)->Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(route = "dalbevan://dashboard", popUpToBuilder = PopUpToInclusive)
    }
}
