/*
 * Holds title, style and alignment strings, each defaulting to empty.
 */
package com.dalridex.model.response.element.submodels

import androidx.annotation.Keep

@Keep
data class TextGroupSubModel (
    val title: String = "",
    val styleType: String = "",
    val alignmentState: String = ""
)
