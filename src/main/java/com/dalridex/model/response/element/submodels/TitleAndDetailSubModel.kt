/*
 * Pairs a title string with a detail string, both empty by default.
 */
package com.dalridex.model.response.element.submodels

import androidx.annotation.Keep

@Keep
data class TitleAndDetailSubModel (
    val title: String = "",
    val detail: String = ""
)
