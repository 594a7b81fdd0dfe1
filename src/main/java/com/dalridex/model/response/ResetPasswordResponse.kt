/*
 * Holds a status code, message text and boolean result, each with a default.
 */
package com.dalridex.model.response

data class ResetPasswordResponse constructor(
    val status: Int = 0,
    val message: String = "",
    val data: Boolean = false
)
