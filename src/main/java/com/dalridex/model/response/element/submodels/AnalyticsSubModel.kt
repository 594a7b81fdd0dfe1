package com.dalridex.model.response.element.submodels

/**
 * Both lists default to empty, never null, so callers can iterate without checks.
 */
data class AnalyticsSubModel(
    val trackingTitle: String = "",
    val properties: List<KeyValueSubModel> = listOf(),
    val dynamicProperties: List<DynamicPropertiesSubModel> = listOf()
)
