/*
 * Describes a navigation entry with title, image and analytics. It holds an element that stays
 * null when absent and a full PageSubModel.
 */
package com.dalridex.model.response.element.submodels

import com.dalridex.model.response.element.Element

data class NavigationItemSubModel(
    val title: String = "",
    val image: ImageSubModel = ImageSubModel(),
    val element: Element? = null,
    val page: PageSubModel = PageSubModel(),
    val analytics: AnalyticsSubModel = AnalyticsSubModel(),
)
