/*
 * Pairs an email string with a phone string, both read-only.
 */
package com.dalridex.model.request

data class SaveContactDetailsRequestBody(val email: String, val phone: String)
