/*
 * Lays out one row of flight times, with Spacer8 below it. The departure time is on the left. On
 * the right are a small disclaimer caption and then the arrival time. The class is a composable
 * function of AnimatedVisibilityScope: invoke hands the scope to a lambda built once per instance,
 * and the three strings are read only when that lambda composes.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

class MoleculeCardFlightDealTimesContent(
  val optionalDepartureTime: String,
  // Change flags captured from the enclosing composable.
  val dirty1: Int,
  val optionalArrivalTimeDisclaimer: String,
  val optionalArrivalTime: String
) : @Composable (AnimatedVisibilityScope) -> Unit {
  /**
   * Both children of the outer Row take weight 1f with fill, so each gets half the width after
   * padding. For example, a 360.dp row minus 32.dp of padding leaves 164.dp per half. The
   * departure text starts its half. The arrival group is pushed to the end of its half and
   * bottom-aligned, so the smaller caption shares the time's bottom edge, 2.dp apart.
   */
  private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
      modifier = Modifier.fillMaxWidth(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = {
        Row(
          modifier = Modifier.padding(horizontal = 16.dp),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
          content = {
            Text(
              text = optionalDepartureTime,
              modifier = Modifier.weight(1f, true),
              color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
              textAlign = TextAlign.Start,
              style = WUTypography.body2_a
            )
            Row(
              modifier = Modifier.weight(1f, true),
              horizontalArrangement = Arrangement.End,
              verticalAlignment = Alignment.Bottom,
              content = {
                Text(
                  text = optionalArrivalTimeDisclaimer,
                  color = LocalAmbientDalbeVanColors.current.textOrIcon_c6,
                  textAlign = TextAlign.End,
                  style = WUTypography.caption1_a
                )
                Spacer(Modifier.width(2.dp))
                Text(
                  text = optionalArrivalTime,
                  color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
                  textAlign = TextAlign.End,
                  style = WUTypography.body2_a
                )
              }
            )
          }
        )
        Spacer8()
      }
    )
  }

  @Composable
  override operator fun invoke(scope: AnimatedVisibilityScope) {
    content(scope)
  }
}
