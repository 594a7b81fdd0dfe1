/*
 * Moves a shared image index one step back and wraps it to the last URL's index when it would go
 * below 0.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

class AircraftDetailsPreviousImage(
    private val imageViewingIndex: MutableState<Int>,
    private val listOfImageUrls: List<String>,
): Function0<Unit> {

    override fun invoke() {
        // With 3 URLs, index 0 becomes lastIndex 2, and index 2 becomes 1.
        if (imageViewingIndex.value-1 < 0) {
            imageViewingIndex.value = listOfImageUrls.lastIndex
        } else {
            imageViewingIndex.value--
        }
    }
}
