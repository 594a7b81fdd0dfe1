/*
 * Carries a page's title, a subtitle that is null when absent, sticky footer elements wrapped as
 * ListOfElementsSubModel, and display flags.
 */
package com.dalridex.model.response.element.submodels

data class PageMetaDataSubModel(
    val pageTitle: String = "",
    val pageSubtitle: String? = null,
    val stickyFooterContent: ListOfElementsSubModel = ListOfElementsSubModel(),
    val displayPageFlags: DisplayPageFlagsSubModel = DisplayPageFlagsSubModel(),
)
