/*
 * Holds a multi-leg trip flight summary container as immutable data: a type tag plus a nested
 * record with text, a button, a drop-down image and child elements.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

/**
 * Every property has a default, so the class also gets a no-argument constructor and any field
 * left out is an empty string, an empty list or a default submodel.
 */
data class ContainerMultiLegTripFlightSummaryDTO(override val type: String = "",
                                                 override val data: ThisElementData = ThisElementData()) : Element {

    data class ThisElementData(val id: String = "",
                               val spacerTypeTop: String = "",
                               val spacerTypeBottom: String = "",
                               val title: String = "",
                               val copy: String = "",
                               val button: ButtonSubModel = ButtonSubModel(),
                               val dropDownImage: ImageSubModel = ImageSubModel(),
                               val elements: List<Element> = listOf(),
                               override val keys: List<String> = listOf()) : Data
}
