package com.dalbevan.app2.models.domain.element.submodels

import com.dalbevan.app2.models.domain.element.Element

// Component order (equals/hashCode/toString) is metadata, elements, pageAnalytics;
// the public constructor takes pageAnalytics first.
data class PageSubModel private constructor(
    val metadata: PageMetaDataSubModel,
    val elements: List<Element>,
    val pageAnalytics: AnalyticsSubModel
) {
    /**
     * This is the only public way to build one. Positional callers pass pageAnalytics first, but
     * destructuring still yields metadata first.
     */
    constructor(
        pageAnalytics: AnalyticsSubModel,
        metadata: PageMetaDataSubModel,
        elements: List<Element>
    ) : this(metadata, elements, pageAnalytics)
}
