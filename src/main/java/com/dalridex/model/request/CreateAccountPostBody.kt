/*
 * Bundles email, password, first name, last name and phone as immutable values.
 */
package com.dalridex.model.request

data class CreateAccountPostBody(
    val email: String,
    val password: String,
    val firstName:String,
    val lastName:String,
    val phone:String
)
