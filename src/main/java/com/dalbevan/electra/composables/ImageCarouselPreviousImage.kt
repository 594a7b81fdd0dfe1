package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

class ImageCarouselPreviousImage(
    val imageViewingIndex: MutableState<Int>,
    val listOfImageUrls: List<String>
) {
    // Steps back to the previous image, wrapping around to the last one before the first
    operator fun invoke() {
        // With three URLs, index 0 moves to 2 and index 2 moves to 1.
        if (imageViewingIndex.value - 1 < 0) {
            imageViewingIndex.value = listOfImageUrls.lastIndex
        } else {
            imageViewingIndex.value = imageViewingIndex.value - 1
        }
    }
}
