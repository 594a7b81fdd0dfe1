/*
 * Holds observable state for an airport search bottom sheet: display copy, image URLs and tints,
 * several airport lists, error flags and a snackbar message. The by-delegated properties are
 * Compose snapshot state, so composables that read them recompose when a new value is assigned.
 * query is a MutableStateFlow instead, observed by collecting it rather than by reading it in
 * composition.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.bottomsheets.AirportDataClass
import com.dalbevan.electra.composables.bottomsheets.InputFieldDomainModel

import kotlinx.coroutines.flow.MutableStateFlow

class SearchAirportBottomSheetViewState {
    /**
     * Exposed as the MutableState holder itself rather than delegated, so callers read and write
     * it through value.
     */
    var inputFieldDomainModel: MutableState<InputFieldDomainModel> = mutableStateOf(InputFieldDomainModel())
    var query = MutableStateFlow("")
    var subPageTitle by mutableStateOf("")
    var saveAirportInstructionsFromPegasus by mutableStateOf("")
    var saveAirportInstructionsToShow by mutableStateOf("")
    var emptyAirportListsCopyFromPegasus by mutableStateOf("")
    var emptyAirportListsCopyToShow by mutableStateOf("")
    var highDensityAirportCopy by mutableStateOf("")
    var conditionalAirportCopy by mutableStateOf("")
    var zeroResultsCopy by mutableStateOf("")
    var homeAirportImageUrl by mutableStateOf("")
    var homeAirportImageTint by mutableStateOf("")
    var saveAirportImageUrl by mutableStateOf("")
    var saveAirportImageTint by mutableStateOf("")
    var deleteAirportImageUrl by mutableStateOf("")
    var deleteAirportImageTint by mutableStateOf("")
    /**
     * Lists are read-only, so updates assign new lists; an assigned list equal to the current one
     * triggers no recomposition, as mutableStateOf compares structurally by default.
     */
    var savedAirports by mutableStateOf(emptyList<AirportDataClass>())
    var savedAirportsToShow by mutableStateOf(emptyList<AirportDataClass>())
    var recentAirports by mutableStateOf(emptyList<AirportDataClass>())
    var recentAirportsToShow by mutableStateOf(emptyList<AirportDataClass>())
    var nearbyAirports by mutableStateOf(emptyList<AirportDataClass>())
    var nearbyAirportsToShow by mutableStateOf(emptyList<AirportDataClass>())
    var resultAirports by mutableStateOf(emptyList<AirportDataClass>())
    var networkError by mutableStateOf(false)
    var genericError by mutableStateOf(false)
    var showModalError by mutableStateOf(false)
    var modalError by mutableStateOf<ModalError?>(null)
    var snackBarMessage by mutableStateOf("")
}
