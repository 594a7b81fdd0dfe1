/*
 * Holds inline link and style entries for text; their items may be null, and both lists default to
 * empty.
 */
package com.dalridex.model.response.element.submodels

data class TextAttributesSubModel(
    val links: List<InlineTextActionSubModel?> = listOf(),
    val styles: List<InlineTextActionSubModel?> = listOf()
)
