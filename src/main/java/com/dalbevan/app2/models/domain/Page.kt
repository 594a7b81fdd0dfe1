/*
 * Represents one page as its metadata, its analytics data, and the ordered list of elements it
 * contains.
 */
package com.dalbevan.app2.models.domain

import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.models.domain.element.submodels.PageMetaDataSubModel

data class Page(
    val metadata: PageMetaDataSubModel,
    val pageAnalytics: AnalyticsSubModel,
    val elements: List<Element>
)
