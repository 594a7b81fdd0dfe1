/*
 * A navigation entry with a title, image, page and analytics. The element is the only nullable
 * field, so callers must handle it being absent.
 */
package com.dalbevan.app2.models.domain.element.submodels

import com.dalbevan.app2.models.domain.element.Element

data class NavigationItemSubModel(
    val title: String,
    val image: ImageSubModel,
    val element: Element?,
    val page: PageSubModel,
    val analytics: AnalyticsSubModel
)
