package com.dalbevan.app2.models.domain.element.submodels

/***
 * Model for inline text attributes
 *
 * @property [styles] are styles to apply to the base text
 * @property [links] are inline text actions for links in the base text
 */
data class TextAttributesSubModel(
    val links: List<InlineTextActionSubModel> = emptyList(),
    val styles: List<InlineTextActionSubModel> = emptyList()
)
