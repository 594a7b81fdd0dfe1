/*
 * Models one response card element as a type string plus a nested data record, meeting the Element
 * and Data contracts through the overridden type, data and keys properties.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.TextViewSubModel

data class CardPostBookingRequestDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData(),
): Element {

    /**
     * Every property has a default (an empty string, an empty keys list or a fresh sub-model), so
     * ThisElementData() can be built with no arguments.
     */
    data class ThisElementData(
        val id: String = "",
        val title: String = "",
        val copy: String = "",
        val postSubmissionTitle: String = "",
        val postSubmissionBody: String = "",
        val dismissable: ButtonSubModel = ButtonSubModel(),
        val image: ImageSubModel = ImageSubModel(),
        val button: ButtonSubModel = ButtonSubModel(),
        val textView: TextViewSubModel = TextViewSubModel(),
        val requestType: String = "",
        override val keys: List<String> = listOf()
    ): Data

}
