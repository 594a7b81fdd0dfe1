/*
 * Moves a shared image index one step forward and wraps it back to 0 after the last URL.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

class AircraftDetailsNextImage(
    private val imageViewingIndex: MutableState<Int>,
    private val listOfImageUrls: List<String>,
): Function0<Unit> {

    override fun invoke() {
        // With 3 URLs, lastIndex is 2, so index 2 goes to 0. With an empty list, lastIndex is -1,
        // so the index is set to 0.
        if (imageViewingIndex.value+1 > listOfImageUrls.lastIndex) {
            imageViewingIndex.value = 0
        } else {
            imageViewingIndex.value++
        }
    }
}
