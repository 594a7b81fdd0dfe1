/*
 * Renders the My Trips page and bridges it to the flight search flow. It passes the app-level
 * callback to the view model and calls initialize only when a shared flag in AppUserManagerService
 * says the page isn't loaded yet. When the view model raises its pre-fill flag, it copies the
 * chosen airports into FlySearchFlowViewModel's state, triggers the home navigation callback, then
 * clears the flag.
 */
package com.dalbevan.app2.screens.loggedin.myTrips

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.LaunchedEffect
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

@Composable
fun MyTripsScreen(
    appLevelActionEvent: (AppLevelAction) -> Unit,
    model: MyTripsScreenViewModel = hiltViewModel(),
    searchFlowViewModel: FlySearchFlowViewModel,
    onHomeButtonClicked: () -> Unit,
) {
    model.appLevelActionEvent = appLevelActionEvent


    // The view model's init already sets this flag, so this branch runs only if something cleared
    // it after construction.
    if (!model.appUserManagerService.myTripsScreenIsLoaded) {
        model.appUserManagerService.myTripsScreenIsLoaded = true
        model.initialize(SduiPageType.MyTrips)
    }


    // The effect is keyed on the flag, so it restarts on each change; the reset below restarts it
    // too, but the if check turns that pass into a no-op.
    LaunchedEffect(model.state.sendUserToSearchFormPreFilled) {
        if (model.state.sendUserToSearchFormPreFilled) {
            searchFlowViewModel.state.airportsShouldBePrefilled = true
            searchFlowViewModel.state.defaultFromAirport = model.state.fromAirportSelected
            searchFlowViewModel.state.defaultToAirport = model.state.toAirportSelected

            onHomeButtonClicked()
            // The flag is cleared only after navigating, so the next card tap can raise it from
            // false to true again.
            model.state.sendUserToSearchFormPreFilled = false
        }
    }


    TypicalScreen(
        viewModel = model,
        pageBackgroundColor = LocalAmbientDalbeVanColors.current.surface_s1
    )
}
