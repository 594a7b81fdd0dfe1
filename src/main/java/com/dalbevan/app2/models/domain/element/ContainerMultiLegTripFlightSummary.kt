/*
 * Defines an immutable Element for a trip summary, whose data holds a title, copy, a button, a
 * drop-down image and a list of child Elements.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class ContainerMultiLegTripFlightSummary(
    override val type: String,
    val data: ThisElementData
) : Element {
    /**
     * Every field is required and non-null here; any nesting goes through the elements list.
     */
    data class ThisElementData(
        val id: String,
        val spacerTypeTop: String,
        val spacerTypeBottom: String,
        val title: String,
        val copy: String,
        val button: ButtonSubModel,
        val dropDownImage: ImageSubModel,
        val elements: List<Element>,
        val keys: List<String>
    )
}
