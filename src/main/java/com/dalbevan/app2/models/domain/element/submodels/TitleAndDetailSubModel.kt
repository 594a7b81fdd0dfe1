package com.dalbevan.app2.models.domain.element.submodels

/***
 * Model for the TitleAndDetail element type
 *
 * @param [title] is the associated title for the row
 * @param [detail] is the associated detail for the row
 */
data class TitleAndDetailSubModel(
    val title: String,
    val detail: String
)
