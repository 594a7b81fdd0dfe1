/*
 * Pairs two string keys in one immutable, value-compared data class.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class DynamicPropertiesSubModel(
    val codeKey: String,
    val mixpanelKey: String,
)
