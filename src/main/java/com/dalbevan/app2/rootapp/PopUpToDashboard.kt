package com.dalbevan.app2.rootapp

import androidx.navigation.NavOptionsBuilder

// Pops back to the dashboard, keeping the dashboard itself on the stack.
object PopUpToDashboard:
    (NavOptionsBuilder)->Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        // popUpTo is non-inclusive by default, which is what keeps the dashboard entry.
        builder.popUpTo(route = "dalbevan://dashboard")
    }
}
