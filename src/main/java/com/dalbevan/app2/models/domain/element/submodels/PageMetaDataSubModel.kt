/*
 * Immutable value holding a page's title, subtitle, sticky footer elements and display flags.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class PageMetaDataSubModel(
    val pageTitle: String,
    val pageSubtitle: String,
    val stickyFooterContent: ListOfElementsSubModel,
    val displayPageFlags: DisplayPageFlagsSubModel
)
