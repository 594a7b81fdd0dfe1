/*
 * A keyed value with a required flag. The default value is a fresh Any(), so two instances built
 * with defaults compare unequal.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class KeyValueSubModel(
    val key: String = "",
    val isRequired: Boolean = false,
    val value: Any = Any()
)
