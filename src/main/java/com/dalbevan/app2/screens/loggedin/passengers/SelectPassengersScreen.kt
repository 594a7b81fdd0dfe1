/*
 * Shows the passenger picker for one leg of the fly search flow. On first composition it reads
 * that leg's passengers from the shared search-flow view model, splits them into humans and pets,
 * and converts each group into request sub-models. It packs these, with the lead passenger's id
 * and the seat limit, into a request body and gives it to the screen's view model as an SDUI page.
 * TypicalScreen then renders that page. Two mapper extensions turn domain passengers and pets back
 * into picker items, wrapping the fields the picker edits in Compose mutable state.
 */
package com.dalbevan.app2.screens.loggedin.passengers

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import com.dalridex.model.request.PassengerSelectRequestBodyDTO
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.PassengerSubModel
import com.dalridex.model.response.element.submodels.PetSubModel
import com.dalbevan.app2.mapper.domain_to_composable.displayName
import com.dalbevan.app2.misc.TypicalScreen
import com.dalbevan.app2.models.domain.element.submodels.PassengerSubModel as DomainPassengerSubModel
import com.dalbevan.app2.models.domain.element.submodels.PetSubModel as DomainPetSubModel
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.electra.composables.ImageDataClass
import com.dalbevan.electra.composables.PassengerPickerPassengerItem

@Composable
fun SelectPassengersScreen(
    navigationEventHandler: (AppLevelAction) -> Unit,
    viewModel: SelectPassengersScreenViewModel = hiltViewModel(),
    searchFlowViewModel: FlySearchFlowViewModel
) {
    // This runs on every recomposition, so the view model always sends navigation events to the
    // newest handler lambda.
    viewModel.appLevelActionEvent = navigationEventHandler

    // Keyed on Unit, the effect runs once each time the screen enters composition. Recomposition
    // does not rebuild the request, so the search state read here is a one-time snapshot.
    LaunchedEffect(Unit) {
        // The search-flow view model is attached before initialize is called below.
        viewModel.searchFlowViewModel = searchFlowViewModel

        // getOrNull turns an out-of-range leg index into null. In that case the lead id falls back
        // to empty and both passenger lists to empty lists, with no exception.
        val selectedPassengers = searchFlowViewModel.state.listOfPassengerInfoForEachLeg
            .getOrNull(searchFlowViewModel.state.selectedLegIndexForPassengerEdit)

        // If no passenger on the leg is flagged as lead, the id falls back to orEmpty's result.
        val leadPassengerId = selectedPassengers?.passengers?.find { it.isLeadPassenger.value }?.passengerId.orEmpty()

        val maxNumberOfPassengers = searchFlowViewModel.state.maxNumberOfPassengers

        // The isPet flag routes each passenger to exactly one of the two lists. Editable name and
        // lead fields are unwrapped from their state holders with .value.
        val selectedHumans = searchFlowViewModel.state.listOfPassengerInfoForEachLeg
            .getOrNull(searchFlowViewModel.state.selectedLegIndexForPassengerEdit)?.passengers
            ?.filter { it.isPet == false }
            ?.map { it.let {
                PassengerSubModel(
                    id = it.passengerId,
                    firstName = it.firstName.value,
                    middleName = it.middleName.value,
                    lastName = it.lastName.value,
                    prefix = it.prefix,
                    suffix = it.suffix,
                    phone = it.phoneNumber,
                    email = it.email,
                    profileImage = it.profileImage.let { image -> ImageSubModel(
                        url = image.imageUrl,
                        tintColor = image.tintColor
                    ) },
                    dateOfBirth = it.dateOfBirth,
                    weight = it.weight,
                    isLeadPassenger = it.isLeadPassenger.value,
                    isFavPassenger = it.isFavPassenger,
                    isAuthorizedUser = it.isAuthorizedUser,
                    ageGroupType = it.ageGroupType
                ) }
            } ?: listOf()

        // Pets keep only id, name (taken from firstName), weight and image. All other passenger
        // fields are dropped.
        val selectedPets = searchFlowViewModel.state.listOfPassengerInfoForEachLeg
            .getOrNull(searchFlowViewModel.state.selectedLegIndexForPassengerEdit)?.passengers
            ?.filter { it.isPet == true }
            ?.map { pet ->
                pet.let {
                    PetSubModel(
                        id = it.passengerId,
                        name = it.firstName.value,
                        weight = it.weight,
                        profileImage = it.profileImage.let { image -> ImageSubModel(
                            url = image.imageUrl,
                            tintColor = image.tintColor
                        ) }
                    )
                }
            } ?: listOf()

        // Example: a leg with two humans, one of them lead with id "p1", plus one dog gives
        // leadPassengerId "p1", two selectedPassengers and one selectedPets. Its seat count is the
        // search state's maxNumberOfPassengers.
        val selectPassengerScreen = PassengerSelectRequestBodyDTO(
            leadPassengerId = leadPassengerId,
            numberOfAvailableSeats = maxNumberOfPassengers,
            selectedPassengers = selectedHumans,
            selectedPets = selectedPets
        )

        viewModel.initialize(SduiPageType.SelectPassengersScreen(selectPassengerScreen))
    }

    TypicalScreen(
        viewModel = viewModel,
        hasTopAppBar = true,
        hasTopAppBarUpArrow = true
    )
}

/**
 * The subtitle checks lead before authorized, so someone who is both shows "Lead passenger".
 * Someone who is neither gets a blank subtitle. A null icon becomes a default ImageDataClass, and
 * the title comes from displayName().
 */
fun DomainPassengerSubModel.mapTo(idc: ImageDataClass?): PassengerPickerPassengerItem {
    return PassengerPickerPassengerItem(
        passengerId = id,
        profileImage = profileImage.let {
            ImageDataClass(
                imageUrl = it.url,
                tintColor = it.tintColor
            )
        },
        title = mutableStateOf(displayName()),
        subtitle = if (isLeadPassenger) "Lead passenger" else if (isAuthorizedUser) "Authorized user" else "",
        optionalIcon = idc ?: ImageDataClass(),
        firstName = mutableStateOf(firstName),
        middleName = mutableStateOf(middleName),
        lastName = mutableStateOf(lastName),
        phoneNumber = phone,
        email = email,
        prefix = prefix,
        suffix = suffix,
        dateOfBirth = dateOfBirth,
        ageGroupType = ageGroupType,
        weight = weight,
        isLeadPassenger = mutableStateOf(isLeadPassenger),
        isFavPassenger = isFavPassenger,
        isAuthorizedUser = isAuthorizedUser
    )
}

/**
 * Pets never get a label. Their name fills both title and firstName, and isPet is set to true.
 */
fun DomainPetSubModel.mapTo(idc: ImageDataClass?): PassengerPickerPassengerItem {
    // As with human passengers, a null icon argument is replaced by a default ImageDataClass.
    return PassengerPickerPassengerItem(
        passengerId = id,
        profileImage = profileImage.let {
            ImageDataClass(
                imageUrl = it.url,
                tintColor = it.tintColor
            )
        },
        title = mutableStateOf(name),
        subtitle = "",
        optionalIcon = idc ?: ImageDataClass(),
        firstName = mutableStateOf(name),
        weight = weight,
        isPet = true
    )
}
