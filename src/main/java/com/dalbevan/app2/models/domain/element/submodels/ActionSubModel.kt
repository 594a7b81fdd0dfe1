/*
 * Describes an action; every field defaults, so ActionSubModel() needs no arguments.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class ActionSubModel(
    val type: String = "",
    val data: String = "",
    val actionAnalytics: AnalyticsSubModel = AnalyticsSubModel(),
    val outboundPayloadKeys: List<KeyValueSubModel> = emptyList()
)
