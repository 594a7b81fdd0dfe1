package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

class MoleculeCardFlightSelectionSummaryLambda1(
  val imageUrl: String
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  /**
   * The aspect ratio sets the height from the width: a width of 332 dp gives about 150 dp of
   * height.
   */
  private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
    ImageByUrl(
      url = imageUrl,
      modifier = Modifier.aspectRatio(2.2129033f),
      colorFilter = LocalAmbientDalbeVanColors.current.textOrIcon_c7
    )
  }

  // A composable lambda is compiled to a function that also takes the composer and change flags.
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
    (content as Function3<AnimatedVisibilityScope, Composer, Int, Unit>).invoke(scope, composer, changed)
  }
}
