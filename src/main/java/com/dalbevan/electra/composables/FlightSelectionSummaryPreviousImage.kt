package com.dalbevan.electra.composables

import androidx.compose.runtime.MutableState

class FlightSelectionSummaryPreviousImage(
  val imageViewingIndex: MutableState<Int>,
  val listOfImageUrls: List<String>
) : () -> Unit {
  // Steps back to the previous image, wrapping around to the last one.
  override operator fun invoke() {
    // From index 0 this goes to lastIndex, which is -1 for an empty list.
    imageViewingIndex.value = if (imageViewingIndex.value - 1 < 0) listOfImageUrls.lastIndex else imageViewingIndex.value - 1
  }
}
