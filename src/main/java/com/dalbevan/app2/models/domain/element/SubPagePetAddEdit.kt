/*
 * Models the add/edit pet sub-page as an Element whose data bundle groups form fields, pet-type
 * buttons, checkboxes and affinity buttons. Only the selected pet type is held in Compose state,
 * so the screen can change it and recompose without building a new bundle.
 */
package com.dalbevan.app2.models.domain.element

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.InputFieldSubModel
import com.dalbevan.app2.models.domain.element.submodels.PetSubModel
import com.dalbevan.app2.models.domain.element.submodels.SwitchSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextGroupSubModel

data class SubPagePetAddEdit (
    override val type: String,
    val data: ThisElementData,
) : Element {
    /**
     * Plain class rather than data class, so instances compare by identity and have no generated
     * copy.
     */
    class ThisElementData(
        val id: String,
        val pet: PetSubModel? = null,
        val petInfoTitle: String,
        val nameFormField: InputFieldSubModel,
        val weightFormField: InputFieldSubModel,
        val ageFormField: InputFieldSubModel,
        val switchTextGroup: TextGroupSubModel? = null,
        val isFavoriteToggle: SwitchSubModel,
        val petTypeTitle: String,
        petTypeSelected: String? = null,
        val petTypeDogButton: ButtonSubModel? = null,
        val petTypeCatButton: ButtonSubModel? = null,
        val petTypeOtherButton: ButtonSubModel? = null,
        val petTypeFormField: InputFieldSubModel,
        val serviceAnimalCheckbox: TextGroupCheckboxBodyCopyLink,
        val hypoallergenicCheckbox: TextGroupCheckboxBodyCopyLink,
        val petAffinityTitle: String,
        val goodWithDogsCheckbox: ButtonSubModel,
        val goodWithCatsCheckbox: ButtonSubModel,
        val goodWithKidsCheckbox: ButtonSubModel,
        val model: ButtonSubModel? = null,
        val keys: List<String>,
    ) {
        /**
         * Composables that read this are tracked, so assigning a new value recomposes them; it
         * starts as null unless a type is passed.
         */
        var petTypeSelected by mutableStateOf(petTypeSelected)
    }
}
