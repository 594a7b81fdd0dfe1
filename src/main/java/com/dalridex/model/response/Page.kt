package com.dalridex.model.response

import com.dalridex.model.response.element.Element
import com.dalridex.model.response.element.submodels.AnalyticsSubModel
import com.dalridex.model.response.element.submodels.PageMetaDataSubModel

/**
 * Represents a Page container holding page metadata & analytics
 * data. Each page also contains a list of UI Elements that build
 * the rest of the page.
 *
 * [Page.elements] is a list of [Element] objects.
 */


data class Page (
    val metadata: PageMetaDataSubModel = PageMetaDataSubModel(),
    val pageAnalytics: AnalyticsSubModel = AnalyticsSubModel(),
    val elements: List<Element> = listOf() // list of elements
)
