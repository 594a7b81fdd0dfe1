/*
 * Analytics details; every field defaults to empty, so ActionSubModel can build one without
 * arguments.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class AnalyticsSubModel(
    val trackingTitle: String = "",
    val properties: List<KeyValueSubModel> = emptyList(),
    val dynamicProperties: List<DynamicPropertiesSubModel> = emptyList()
)
