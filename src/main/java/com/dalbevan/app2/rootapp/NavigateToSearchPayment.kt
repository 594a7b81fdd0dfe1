/*
 * Pushes the search payment route onto the current stack without popping anything.
 */
package com.dalbevan.app2.rootapp

import androidx.navigation.NavHostController

class NavigateToSearchPayment(private val navController: NavHostController):
    ()->Unit {

    override fun invoke() {
        navController.navigate("dalbevan://searchPayment")
    }
}
