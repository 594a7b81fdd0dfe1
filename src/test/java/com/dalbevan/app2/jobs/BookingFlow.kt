package com.dalbevan.app2.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.dalbevan.app2.rootapp.App2MainActivity
import com.dalbevan.app2.screens.loggedin.fly.FlyScreenViewModel
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import java.time.LocalDate
import java.time.LocalTime

/** The booking flow's way in for the job tests: from Home through the fly form to a chosen result. */
class BookingFlow(private val compose: AndroidComposeTestRule<ActivityScenarioRule<App2MainActivity>, App2MainActivity>) {

    fun waitFor(text: String, millis: Long = 15_000) = compose.waitForText(text, millis)

    /** The search flow's shared view model (AppRouter keeps it on the activity). */
    val flow: FlySearchFlowViewModel get() = ViewModelProvider(compose.activity)[FlySearchFlowViewModel::class.java]

    /** The fly form's view model, kept in the store of the navigation entry of dalbevan://fly. */
    fun formViewModel(): FlyScreenViewModel {
        val stores = mutableListOf(compose.activity.viewModelStore)
        var i = 0
        while (i < stores.size) {
            val store = stores[i++]
            for (key in store.keys()) {
                val vm: ViewModel = store[key] ?: continue
                if (vm is FlyScreenViewModel) return vm
                vm.javaClass.declaredFields.filter { Map::class.java.isAssignableFrom(it.type) }.forEach { f ->
                    f.isAccessible = true
                    (f.get(vm) as Map<*, *>).values.filterIsInstance<ViewModelStore>().forEach { stores += it }
                }
            }
        }
        error("no FlyScreenViewModel")
    }

    /** Home → Fly; the form (its view model) TEB → ASE ten days out for one passenger; "Search flights". */
    fun search() {
        waitFor("Where would you like to fly?")
        compose.onNodeWithText("Fly").performClick()
        waitFor("Search flights")
        compose.runOnUiThread {
            val form = formViewModel()
            form.flyScreenState.oneWayViewState.apply {
                fromAirportSelected = AirportDataClass("1", "TEB", "Teterboro Airport", "Teterboro", "NJ", "US")
                toAirportSelected = AirportDataClass("22", "ASE", "Aspen/Pitkin County Airport", "Aspen", "CO", "US")
                dateSelected = LocalDate.now().plusDays(10)
                timeSelected = LocalTime.of(10, 0)
                totalPeopleSelected = 1
            }
            form.isReadyForSubmission()
        }
        compose.onNodeWithText("Search flights").performClick()
        waitFor("aircraft available")
    }

    /** Selects the [index]th result and waits for its trip details. */
    fun choose(index: Int) {
        compose.onAllNodesWithText("Select")[index].performScrollTo().performClick()
        waitFor("Price breakdown")
    }

    /**
     * Trip details: the first leg's passengers (the leg above the luggage's leg of the same title) open; with
     * [selection], "Add passengers" opens the selection page. (Clicked as nodes: scrolled to, they can sit under
     * the sticky footer.)
     */
    fun openFirstLegPassengers(selection: Boolean = false) {
        compose.onAllNodesWithText("Flight 1: TEB to ASE")[0].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Add passengers")
        if (selection) compose.onNodeWithText("Add passengers").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** On the selection page: picks [name] and taps "Done". */
    fun pickAndDone(name: String) {
        waitFor(name)
        compose.onNodeWithText(name).performClick()
        compose.onNodeWithText("Done").performClick()
    }
}
