/*
 * Immutable data model for a passenger picker sub-page element, holding one passenger list item
 * and one pet list item built from image, stepper and text sub-models.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.StepperSubModel

/**
 * Satisfies Element only through the overridden type; all content sits in data.
 */
data class SubPagePassengerPicker(
    override val type: String,
    val data: ThisElementData
) : Element {

    /**
     * Every field is nullable except keys, which must always be supplied, though it may be empty.
     */
    data class ThisElementData(
        val id: String?,
        val title: String?,
        val button: ButtonSubModel?,
        val canContainDismissable: Boolean?,
        val passengerListItem: PassengerListItem?,
        val petListItem: PetListItem?,
        val subtitle: String?,
        val keys: List<String>
    ) {

        data class PassengerListItem(
            val `data`: Data?,
            val id: String?,
            val type: String?
        ) {

            data class Data(
                val image: ImageSubModel?,
                val stepper: StepperSubModel?,
                val subtitle: String?,
                val title: String?
            )
        }

        /**
         * Same shape as PassengerListItem but a separate type, so one cannot be passed where the
         * other is expected.
         */
        data class PetListItem(
            val `data`: Data?,
            val id: String?,
            val type: String?
        ) {

            data class Data(
                val image: ImageSubModel?,
                val stepper: StepperSubModel?,
                val subtitle: String?,
                val title: String?
            )
        }
    }
}
