/*
 * Wraps a message with a payload whose type T the caller chooses.
 */
package com.dalridex.model.response

class SuccessResponse<T>(
    val message: String,
    val data: T
)
