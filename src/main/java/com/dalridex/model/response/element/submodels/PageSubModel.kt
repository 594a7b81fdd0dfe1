/*
 * Combines page metadata, the body's element list and page analytics. Every field has a default,
 * so a no-argument instance is an empty page.
 */
package com.dalridex.model.response.element.submodels

import com.dalridex.model.response.element.Element

data class PageSubModel (
    val metadata: PageMetaDataSubModel = PageMetaDataSubModel(),
    val elements: List<Element> = emptyList(),
    val pageAnalytics: AnalyticsSubModel = AnalyticsSubModel(),
)
