package com.dalbevan.app2.models.domain.element.submodels

/***
 * Data class holding a validation regex and its error copy
 *
 * @param [regex] as the validation regex
 * @param [regexErrorCopy] if regex is not followed
 */
data class ValidationSubModel(
    val regex: String,
    val regexErrorCopy: String
)
