/*
 * Models a sub-page element with a title, a subtitle, an optional button and two list items, one
 * for passengers and one for pets, each holding an image, a stepper and texts. Every property has
 * a default, so the whole tree can be built with no arguments.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.StepperSubModel

data class SubPagePassengerPickerDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    /**
     * Keys, required by the Data interface, defaults to an empty list, and every other field
     * defaults to null.
     */
    data class ThisElementData(
        val button: ButtonSubModel? = null,
        val canContainDismissable: Boolean? = null,
        val id: String? = null,
        val passengerListItem: PassengerListItem? = null,
        val petListItem: PetListItem? = null,
        val subtitle: String? = null,
        val title: String? = null,
        override val keys: List<String> = emptyList()
    ) : Data {
        /**
         * Inside this class the name Data refers to the nested class below, not the Data
         * interface.
         */
        data class PassengerListItem(
            val data: Data? = null,
            val id: String? = null,
            val type: String? = null
        ) {
            data class Data(
                val image: ImageSubModel? = null,
                val stepper: StepperSubModel? = null,
                val subtitle: String? = null,
                val title: String? = null
            )
        }

        /**
         * This has the same shape as PassengerListItem but is a distinct type, so neither can
         * stand in for the other.
         */
        data class PetListItem(
            val data: Data? = null,
            val id: String? = null,
            val type: String? = null
        ) {
            data class Data(
                val image: ImageSubModel? = null,
                val stepper: StepperSubModel? = null,
                val subtitle: String? = null,
                val title: String? = null
            )
        }
    }
}
