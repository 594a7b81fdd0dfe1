/*
 * Describes a passenger selection sub page as an Element: a type tag plus nested data classes
 * holding titles, a passenger cap, an optional search form, up to three passenger lists and
 * mutable passenger and pet selections.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.PassengerSubModel
import com.dalbevan.app2.models.domain.element.submodels.PetSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextViewSubModel

data class SubPagePassengerSelection(
    override val type: String,
    val data: ThisElementData,
): Element{
    /**
     * copy() is shallow, so copies share the same selectedPassengers and selectedPets lists, and
     * generated equality follows their current contents.
     */
    data class ThisElementData(
        val id: String,
        val title: String,
        val allTitle: String,
        val leadTitle: String,
        val favoriteTitle: String,
        val maxNumberOfPassengers: Int,
        val subtitleTextView: TextViewSubModel,
        val canContainDismissable: Boolean,
        val searchFormViewModel: SearchFormViewModel?,
        val allPassengerList: PassengerList?,
        val leadPassengerList: PassengerList?,
        val favoritePassengerList: PassengerList?,
        val alternateLeadButton: ButtonSubModel,
        val selectedPassengers: MutableList<PassengerSubModel>,
        val selectedPets: MutableList<PetSubModel>,
        val keys: List<String>
    ){
        /**
         * All fields are non-null; only the whole form is optional, through the nullable
         * searchFormViewModel.
         */
        data class SearchFormViewModel(
            val type: String,
            val styleType: String,
            val title: String,
            val fieldCopy: String,
            val placeholder: String,
            val leadingHelperCopy: String,
            val trailingHelperCopy: String,
            val leadingCTA: ButtonSubModel,
            val trailingCTA: ButtonSubModel
        )
        /**
         * Shared by the all, lead and favorite lists; each of those fields may be null, which
         * differs from a list whose contents are empty.
         */
        data class PassengerList(
            val type: String,
            val data: Data
        ){
            /**
             * Unlike the selections above, pets and passengers here are read-only List types.
             */
            data class Data(
                val id: String,
                val passengerTitle: String,
                val petTitle: String,
                val leadPassengerIcon: ImageSubModel,
                val addNewPassengerButton: ButtonSubModel,
                val addNewPetButton: ButtonSubModel,
                val pets: List<PetSubModel>,
                val passengers: List<PassengerSubModel>
            )
        }

    }

}
