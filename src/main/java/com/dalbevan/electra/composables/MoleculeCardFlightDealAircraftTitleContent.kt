/*
 * Shows an aircraft title as one line of themed text below a top spacer, as a composable that
 * takes an AnimatedVisibilityScope. The layout lambda is built once per instance and runs only
 * when invoke passes it a scope, so the title and theme colour are read then.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

class MoleculeCardFlightDealAircraftTitleContent(
  val optionalAircraftTitle: String,
  // Change flags captured from the enclosing composable.
  val dirty1: Int
) : @Composable (AnimatedVisibilityScope) -> Unit {
  /**
   * The Column spans the full width, and only the inner Row has the 16.dp side padding, so
   * Spacer28 gets none.
   */
  private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
      modifier = Modifier.fillMaxWidth(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = {
        Spacer28()
        Row(
          modifier = Modifier.padding(horizontal = 16.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
          content = {
            Text(
              text = optionalAircraftTitle,
              color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
              style = WUTypography.body1_b
            )
          }
        )
      }
    )
  }

  @Composable
  override operator fun invoke(scope: AnimatedVisibilityScope) {
    content(scope)
  }
}
