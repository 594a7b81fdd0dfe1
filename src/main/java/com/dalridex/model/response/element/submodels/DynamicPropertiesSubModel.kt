/*
 * Pairs a code key with a mixpanel key, and neither one has a default.
 */
package com.dalridex.model.response.element.submodels

data class DynamicPropertiesSubModel (
    val codeKey: String,
    val mixpanelKey: String,
)
