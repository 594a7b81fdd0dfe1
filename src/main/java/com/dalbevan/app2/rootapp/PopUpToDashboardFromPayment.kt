package com.dalbevan.app2.rootapp

import androidx.navigation.NavOptionsBuilder

// Pops back to the dashboard, keeping the dashboard itself on the stack.
object PopUpToDashboardFromPayment:
    (NavOptionsBuilder)->Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        // This is the same non-inclusive pop as PopUpToDashboard, so the dashboard entry survives.
        builder.popUpTo(route = "dalbevan://dashboard")
    }
}
