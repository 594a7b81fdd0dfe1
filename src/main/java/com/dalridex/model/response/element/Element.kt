/*
 * Because Element is sealed, only types in this module and package can implement it.
 */
package com.dalridex.model.response.element

sealed interface Element {
    val type: String
    val data: Data
}
