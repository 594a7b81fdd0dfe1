/*
 * Models an element holding an id, one required ImageSubModel and keys; it has the same shape as
 * ImagePlaneTailRight but is a separate type.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class ImagePlaneFrontLeft  (
    override val type : String,
    val data : ThisElementData
) : Element {
    data class ThisElementData(
        val id    : String,
        val image : ImageSubModel,
        val keys : List<String>
    )
}
