/*
 * Holds token fields with snake_case names and an integer expiry; each field defaults to empty or
 * zero.
 */
package com.dalridex.model.response

data class LoginResponse(val data: String = "",
                         val access_token: String = "",
                         val token_type: String = "",
                         val refresh_token: String = "",
                         val expires_in: Int = 0,
                         val scope: String = "")
