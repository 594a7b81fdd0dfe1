/*
 * Plain data holder for one element: the outer class supplies the type string that Element
 * declares and wraps the nested card contents.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextViewSubModel

data class CardPostBookingRequest(

    override val type: String,
    val data: ThisElementData

) : Element {

    /**
     * Holds two separate ButtonSubModel fields, dismissable and button; every field is non-null,
     * so each must be supplied.
     */
    data class ThisElementData(

        val id: String,
        val title: String,
        val copy: String,
        val postSubmissionTitle: String,
        val postSubmissionBody: String,
        val dismissable: ButtonSubModel,
        val image: ImageSubModel,
        val button: ButtonSubModel,
        val textView: TextViewSubModel,
        val requestType: String,
        val keys: List<String>

    )
}
