/*
 * Wraps a list of elements as one nestable value, empty by default.
 */
package com.dalridex.model.response.element.submodels

import com.dalridex.model.response.element.Element

data class ListOfElementsSubModel(
    val elements: List<Element> = emptyList(),
)
