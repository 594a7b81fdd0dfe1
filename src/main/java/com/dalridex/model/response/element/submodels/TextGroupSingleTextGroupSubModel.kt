/*
 * Holds a title, style and alignment strings plus nested text attributes, all with defaults.
 */
package com.dalridex.model.response.element.submodels

import androidx.annotation.Keep

@Keep
data class TextGroupSingleTextGroupSubModel (
    val title: String = "",
    val styleType: String = "",
    val alignmentState: String = "",
    val textAttributes : TextAttributesSubModel = TextAttributesSubModel()
)
