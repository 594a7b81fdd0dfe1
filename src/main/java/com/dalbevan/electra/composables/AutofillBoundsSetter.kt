/*
 * Keeps an autofill node's bounding box in window coordinates, as a callback that is given layout
 * coordinates each time it runs.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.dalbevan.electra.composables

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/**
 * Sets the autofill bounds on an AutofillNode
 */
class AutofillBoundsSetter(private val autofillNode: AutofillNode) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Each call overwrites the earlier box, so the node holds the bounds from the latest
        // layout.
        autofillNode.boundingBox = coordinates.boundsInWindow()
    }
}
