/*
 * Models an image element: a type string plus a payload holding one required image, with the
 * height kept as a String.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class Image (
    override val type : String,
    val data : ThisElementData
) : Element {
    data class ThisElementData (
        val id      : String,
        val image   : ImageSubModel,
        val height  : String,
        val keys    : List<String>
    )
}
