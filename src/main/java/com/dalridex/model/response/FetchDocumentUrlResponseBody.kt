/*
 * Wraps a single URL string, empty by default.
 */
package com.dalridex.model.response

data class FetchDocumentUrlResponseBody(val url: String = "")
