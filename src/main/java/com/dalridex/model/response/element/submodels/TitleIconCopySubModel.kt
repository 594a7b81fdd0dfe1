/*
 * Groups type, title and copy strings with an image, all defaulted.
 */
package com.dalridex.model.response.element.submodels

import androidx.annotation.Keep

@Keep
data class TitleIconCopySubModel (
    val type: String = "",
    val title: String = "",
    val copy: String = "",
    val image : ImageSubModel = ImageSubModel()
)
