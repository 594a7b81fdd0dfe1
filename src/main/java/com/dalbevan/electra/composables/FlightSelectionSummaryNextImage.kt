package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

class FlightSelectionSummaryNextImage(
    val imageViewingIndex: MutableState<Int>,
    val listOfImageUrls: List<String>
) {
    // Advances to the next image, wrapping around to the first one after the last
    operator fun invoke() {
        // Compares against lastIndex, so with three URLs index 2 returns to 0, as does any larger
        // index.
        if (imageViewingIndex.value + 1 > listOfImageUrls.lastIndex) {
            imageViewingIndex.value = 0
        } else {
            imageViewingIndex.value = imageViewingIndex.value + 1
        }
    }
}
