/*
 * Wraps a single required content string as an immutable data value.
 */
package com.dalridex.model.request

data class GetConfirmationPageInstantBookPostBody(
    val content: String
)
