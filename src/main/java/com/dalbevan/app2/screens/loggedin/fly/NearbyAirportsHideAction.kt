/*
 * Hides the nearby airports picker by clearing its flag in the shared screen state, inside a
 * coroutine launched on the supplied scope.
 */
package com.dalbevan.app2.screens.loggedin.fly

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NearbyAirportsHideAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: FlyScreenViewModel,
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            viewModel.flyScreenState.nearbyAirportsPickerVisible = false
        }
    }
}
