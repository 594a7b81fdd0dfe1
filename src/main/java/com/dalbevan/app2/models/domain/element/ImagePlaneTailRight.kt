/*
 * Models an element with an id, one required ImageSubModel and keys, mirroring ImagePlaneFrontLeft
 * as a distinct type.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class ImagePlaneTailRight  (
    override val type : String,
    val data : ThisElementData
) : Element {
    data class ThisElementData(
        val id    : String,
        val image : ImageSubModel,
        val keys : List<String>
    )
}
