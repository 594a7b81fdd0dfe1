/*
 * Pairs a regex pattern string with its error copy, both empty by default.
 */
package com.dalridex.model.response.element.submodels

import androidx.annotation.Keep

@Keep
data class ValidationSubModel (
    val regex: String = "",
    val regexErrorCopy: String = ""
)
