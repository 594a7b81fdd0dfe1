/*
 * Holds the response model for a passenger-selection sub page as nested immutable data classes.
 * The outer class implements Element with a type string and a ThisElementData payload. That
 * payload groups titles, a search form, three optional passenger lists and the current selections.
 * Every field except the two data payloads has a default, so a missing value becomes an empty
 * string, zero, false, null, an empty list or a fresh sub-model.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.PassengerSubModel
import com.dalridex.model.response.element.submodels.PetSubModel
import com.dalridex.model.response.element.submodels.TextViewSubModel

/**
 * The data field has no default, so this DTO cannot be built without a ThisElementData.
 */
data class SubPagePassengerSelectionDTO(
    override val type: String = "",
    override val data: ThisElementData
): Element {
    /**
     * The three PassengerList fields default to null, so readers must handle their absence. The
     * nullable subtitleTextView defaults to a new TextViewSubModel, not null.
     */
    data class ThisElementData(
       val id: String = "",
       val title: String = "",
       val allTitle: String = "",
       val leadTitle: String = "",
       val favoriteTitle: String = "",
       val maxNumberOfPassengers: Int = 0,
       val canContainDismissable: Boolean = false,
       val searchFormViewModel: SearchFormViewModel? = null,
       val subtitleTextView: TextViewSubModel? = TextViewSubModel(),
       val allPassengerList: PassengerList? = null,
       val leadPassengerList: PassengerList? = null,
       val favoritePassengerList: PassengerList? = null,
        val alternateLeadButton: ButtonSubModel = ButtonSubModel(),
       val selectedPassengers: List<PassengerSubModel> = listOf(),
       val selectedPets: List<PetSubModel> = listOf(),
       override val keys: List<String> = listOf()
    ): Data {
        /**
         * Every field has a default, so SearchFormViewModel() gives empty copy and default buttons
         * for both CTAs.
         */
        data class SearchFormViewModel(
            val type: String = "",
            val styleType: String = "",
            val title: String = "",
            val fieldCopy: String = "",
            val placeholder: String = "",
            val leadingHelperCopy: String = "",
            val trailingHelperCopy: String = "",
            val leadingCTA: ButtonSubModel = ButtonSubModel(),
            val trailingCTA: ButtonSubModel = ButtonSubModel()
        )

        /**
         * The data field has no default, so each list must be built with an InternalData.
         */
        data class PassengerList(
            val type: String = "",
            val data: InternalData
        ) {
            /**
             * Passengers and pets are kept in separate lists, each with its own title and add
             * button, and both lists default to empty.
             */
            data class InternalData(
                val id: String = "",
                val passengerTitle: String = "",
                val petTitle: String = "",
                val leadPassengerIcon: ImageSubModel = ImageSubModel(),
                val addNewPassengerButton: ButtonSubModel = ButtonSubModel(),
                val addNewPetButton: ButtonSubModel = ButtonSubModel(),
                val pets: List<PetSubModel> = listOf(),
                val passengers: List<PassengerSubModel> = listOf()
            )
        }
    }
}
