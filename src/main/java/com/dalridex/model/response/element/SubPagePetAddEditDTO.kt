/*
 * Carries the content for a pet add/edit sub-page as an Element: a type string plus a
 * ThisElementData payload of titles, form fields, buttons, a toggle and checkboxes. Nearly every
 * field has a default, either an empty string or a newly built sub-model, so a payload that leaves
 * those fields out still constructs. Only data and pet have no default and must be passed, and pet
 * may be null. Both classes carry @Keep, so code shrinking keeps them and their members in place.
 */
package com.dalridex.model.response.element

import androidx.annotation.Keep
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.InputFieldSubModel
import com.dalridex.model.response.element.submodels.PetSubModel
import com.dalridex.model.response.element.submodels.SwitchSubModel
import com.dalridex.model.response.element.submodels.TextGroupSubModel

/**
 * A composite data transfer object (DTO) for a Add / Edit Pet
 */
@Keep
data class SubPagePetAddEditDTO(
    override val type: String = "",
    override val data: ThisElementData
): Element {
    /**
     * Fields are grouped under three title strings: pet info (name, weight and age inputs plus a
     * favorite switch), pet type (dog, cat and other buttons plus an input field) and pet affinity
     * (three good-with buttons). Two checkboxes and a remove button follow, and keys defaults to
     * an empty list.
     */
    @Keep
    data class ThisElementData(
        val id: String = "",


        val pet: PetSubModel?,

        val petInfoTitle: String = "",

        val nameFormField: InputFieldSubModel = InputFieldSubModel(),
        val weightFormField: InputFieldSubModel = InputFieldSubModel(),
        val ageFormField: InputFieldSubModel = InputFieldSubModel(),
        val switchTextGroup: TextGroupSubModel = TextGroupSubModel(),
        val isFavoriteToggle: SwitchSubModel = SwitchSubModel(),

        val petTypeTitle: String = "",
        val petTypeDogButton: ButtonSubModel = ButtonSubModel(),
        val petTypeCatButton: ButtonSubModel = ButtonSubModel(),
        val petTypeOtherButton: ButtonSubModel = ButtonSubModel(),
        val petTypeFormField: InputFieldSubModel = InputFieldSubModel(),

        val serviceAnimalCheckbox: TextGroupCheckboxBodyCopyLinkDTOHotFix = TextGroupCheckboxBodyCopyLinkDTOHotFix(),
        val hypoallergenicCheckbox: TextGroupCheckboxBodyCopyLinkDTOHotFix = TextGroupCheckboxBodyCopyLinkDTOHotFix(),


        val petAffinityTitle: String = "",
        val goodWithDogsCheckbox: ButtonSubModel = ButtonSubModel(),
        val goodWithCatsCheckbox: ButtonSubModel = ButtonSubModel(),
        val goodWithKidsCheckbox: ButtonSubModel = ButtonSubModel(),

        val removeButton: ButtonSubModel = ButtonSubModel(),
        override val keys: List<String> = emptyList()
    ): Data
}
