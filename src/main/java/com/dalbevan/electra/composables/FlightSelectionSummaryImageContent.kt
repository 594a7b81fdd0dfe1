/*
 * Draws one image, loaded from a URL at the carousel's aspect ratio and tinted with the theme
 * colour, as content that takes an AnimatedVisibilityScope.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

class FlightSelectionSummaryImageContent(
  val imageUrl: String
) : @Composable (AnimatedVisibilityScope) -> Unit {
  private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
    ImageByUrl(
      url = imageUrl,
      modifier = Modifier.aspectRatio(ImageCarouselImage.ASPECT_RATIO),
      colorFilter = LocalAmbientDalbeVanColors.current.textOrIcon_c7
    )
  }

  @Composable
  override operator fun invoke(scope: AnimatedVisibilityScope) {
    // Runs the stored lambda with scope as its receiver.
    content(scope)
  }
}
