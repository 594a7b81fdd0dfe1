/*
 * Holds a string key, a required flag and an untyped value.
 */
package com.dalridex.model.response.element.submodels

data class KeyValueSubModel(
    val key: String = "",
    val isRequired: Boolean = false,
    val value: Any = Any()
)
