/*
 * Describes an action by type, string data, analytics and outbound key-value pairs, all defaulting
 * to empty.
 */
package com.dalridex.model.response.element.submodels

data class ActionSubModel(
    val type: String = "",
    val data: String = "",
    val actionAnalytics: AnalyticsSubModel = AnalyticsSubModel(),
    val outboundPayloadKeys: List<KeyValueSubModel> = listOf(),
)
