/*
 * Handles the screen-level actions of the pet add/edit sub-page: cancel, delete, submit and field
 * updates, each keyed by the action string. Submit reads the current form values from the
 * SubPagePetAddEdit element in baseState.list and builds a PetSubModel. It then calls updatePet or
 * addPet depending on whether passengerId is blank. On success it copies the new name and weight
 * into every matching passenger in searchFlowViewModel and navigates up; on failure it sets an
 * error flag on baseState. Both lateinit properties must be assigned before a delete or submit
 * action arrives.
 */
package com.dalbevan.app2.screens.loggedin.passengers

import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.dalridex.model.request.PetAddEditRequestBodyDTO
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.PetSubModel
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.models.domain.element.SubPagePetAddEdit
import com.dalbevan.app2.models.domain.element.TextGroupDoubleIconCTAs
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.findSduiType
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.ButtonViewModel
import kotlinx.coroutines.launch

class AddEditPetScreenViewModel(
    service: PegasusApiService,
    appUserManagerService: AppUserManagerService,
    deeplinkManagerService: DeeplinkManagerService,
    mixpanelManagerService: MixpanelManagerService
) : SduiViewModel(service, appUserManagerService, deeplinkManagerService, mixpanelManagerService) {
    /**
     * Supplies the per-leg passenger lists read by delete and written after a successful edit;
     * reading it before assignment throws.
     */
    lateinit var searchFlowViewModel: FlySearchFlowViewModel
    /**
     * Blank means a new pet (addPet); any other value means editing an existing one (updatePet).
     */
    lateinit var passengerId: String
    /**
     * Holds the dialog flags that the delete action sets.
     */
    var additionalState = AddEditPetScreenState()

    override fun screenLevelActionEvent(data: String, model: AnalyticsSubModel?) {
        when (data) {
            "page_cancel" -> {
                appLevelActionEvent.invoke(AppLevelAction.Up)
            }
            "delete" -> {
                // Searches only the leg at selectedLegIndexForPassengerEdit; first throws if no
                // passenger there has this passengerId.
                val findPassenger = searchFlowViewModel.state.listOfPassengerInfoForEachLeg[searchFlowViewModel.state.selectedLegIndexForPassengerEdit].passengers.first {
                    it.passengerId == passengerId
                }
                // A lead passenger is not offered the delete dialog; the change-lead flag is
                // raised instead.
                if (findPassenger.isLeadPassenger.value) {
                    additionalState.changeLeadPassenger = true
                } else {
                    additionalState.showDeleteDialog = true
                }
            }
            "page_submit" -> {
                viewModelScope.launch {
                    // Index 0 throws if the page has no SubPagePetAddEdit element, and the cast
                    // fails if that element has another type.
                    val petAddEditSubModel =
                        findSduiType("SubPagePetAddEdit", baseState.list)[0].first as SubPagePetAddEdit

                    // For a new pet, pet is null, so the id and the image url and tint all fall
                    // back to "".
                    val petSubModel: PetSubModel = petAddEditSubModel.data.pet.let { petModel ->
                        PetSubModel(
                            id = petModel?.id ?: "",
                            name = petAddEditSubModel.data.nameFormField.text,
                            age = (petAddEditSubModel.data.ageFormField.text.ifBlank {
                                null
                            }),
                            weight = petAddEditSubModel.data.weightFormField.text.toIntOrNull()
                                ?: 0,
                            profileImage = ImageSubModel(
                                petModel?.profileImage?.url ?: "",
                                petModel?.profileImage?.tintColor ?: ""
                            ),
                            petType = petAddEditSubModel.data.petTypeSelected ?: "",
                            petTypeDescription = if (petAddEditSubModel.data.petTypeSelected == "Other") {
                                petAddEditSubModel.data.petTypeFormField.text
                            } else {
                                null
                            },
                            isServiceAnimal = petAddEditSubModel.data.serviceAnimalCheckbox.data.selected,
                            isHypoallergenic = petAddEditSubModel.data.hypoallergenicCheckbox.data.selected,
                            isGoodWithDogs = petAddEditSubModel.data.goodWithDogsCheckbox.selected,
                            isGoodWithCats = petAddEditSubModel.data.goodWithCatsCheckbox.selected,
                            isGoodWithKids = petAddEditSubModel.data.goodWithKidsCheckbox.selected,
                            isFavorite = petAddEditSubModel.data.isFavoriteToggle.isSelected,
                        )
                    }

                    val response = if (passengerId.isNotBlank()) {
                        service.updatePet(PetAddEditRequestBodyDTO(pet = petSubModel))
                    } else {
                        service.addPet(PetAddEditRequestBodyDTO(pet = petSubModel))
                    }

                    if (response is ApiResult.Success) {
                        if (passengerId.isNotBlank()) {
                            // Every leg is patched, and matching is done on the pet's id rather
                            // than on passengerId, so legs without that pet are left untouched.
                            searchFlowViewModel.state.listOfPassengerInfoForEachLeg.forEach {
                                val findPassenger =
                                    it.passengers.firstOrNull { passengerItem -> passengerItem.passengerId == petAddEditSubModel.data.pet?.id }
                                if (findPassenger != null) {
                                    findPassenger.firstName.value =
                                        petAddEditSubModel.data.nameFormField.text
                                    // A pet has only a name, so the middle and last names are
                                    // cleared and the title shows the pet name alone.
                                    findPassenger.middleName.value = ""
                                    findPassenger.lastName.value = ""
                                    findPassenger.title.value = petAddEditSubModel.data.nameFormField.text
                                    findPassenger.weight = petAddEditSubModel.data.weightFormField.text.toIntOrNull() ?: 0
                                }
                            }
                        }

                        // Runs after both a successful add and a successful edit.
                        appLevelActionEvent.invoke(AppLevelAction.Up)
                    } else if (response is ApiResult.Failure.HttpFailure) {
                        val error = response.error
                        // Builds the modal from the error body; a missing headline or copy becomes
                        // "", and missing buttons give an empty list.
                        baseState.modalError = ModalError(
                            error?.data?.data?.headline ?: "",
                            error?.data?.data?.copy ?: "",
                            error?.data?.data?.buttons?.map {
                                ButtonViewModel(
                                    buttonCTA = it.title,
                                    buttonAction = if (it.action.type.isNotEmpty()) {
                                        {
                                            elementClickEvent.invoke(
                                                Pair(it.action.type, it.action.data),
                                                Pair(
                                                    it.action.actionAnalytics.trackingTitle,
                                                    it.action.actionAnalytics.properties.mapToDomain()
                                                ),
                                                listOf()
                                            )
                                        }
                                    } else {
                                        null
                                    },
                                    buttonStyleType = it.styleType
                                )
                            } ?: listOf()
                        )
                        baseState.httpError = true
                    } else if (response is ApiResult.Failure.NetworkFailure) {
                        baseState.networkError = true
                    } else if (response is ApiResult.Failure) {
                        baseState.genericError = true
                    }
                }
            }
            "fieldUpdate" -> {
                val petAddEditSubModel =
                    findSduiType("SubPagePetAddEdit", baseState.list)[0].first as SubPagePetAddEdit
                val ctaElement =
                    findSduiType("TextGroupDoubleIconCTAs", baseState.stickyFooterElements)[0].first as TextGroupDoubleIconCTAs
                // The second footer button is treated as the submit button; fewer than two buttons
                // throws.
                val primaryCTA = ctaElement.data.buttons[1]
                // Both fields are required. Whitespace-only text counts as empty and disables the
                // button.
                if (petAddEditSubModel.data.nameFormField.text.isBlank() || petAddEditSubModel.data.weightFormField.text.isBlank()) {
                    primaryCTA.enabled = false
                } else if (!petAddEditSubModel.data.nameFormField.text.isBlank() && !petAddEditSubModel.data.weightFormField.text.isBlank()) {
                    primaryCTA.enabled = true
                }
            }
        }
    }
}
