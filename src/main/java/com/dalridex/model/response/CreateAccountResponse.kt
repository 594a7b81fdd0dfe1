/*
 * Holds an integer status and a message, defaulting to zero and empty.
 */
package com.dalridex.model.response

data class CreateAccountResponse(val status: Int = 0,
                                 val message: String = "")
