/*
 * Wraps a list of Element values; there is no default, so callers must supply one.
 */
package com.dalbevan.app2.models.domain.element.submodels

import com.dalbevan.app2.models.domain.element.Element

data class ListOfElementsSubModel(
    val elements: List<Element>,
)
