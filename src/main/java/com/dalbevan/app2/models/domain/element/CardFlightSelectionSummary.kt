/*
 * Immutable value model for a flight selection summary card: an Element whose type string sits
 * beside a nested record of its content, compared by value.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.FlightAndIconImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class CardFlightSelectionSummary(
  override val type: String,
  val data: ThisElementData,
) : Element {
  /**
   * Every field is non-null, so images and the surface action must always be supplied; lists may
   * be empty.
   */
  data class ThisElementData(
    val id: String,
    val items: List<FlightAndIconImageSubModel>,
    val leftImage: ImageSubModel,
    val rightImage: ImageSubModel,
    val images: List<ImageSubModel>,
    val fleetTitle: String,
    val aircraftTypeLine1: String,
    val aircraftTypeLine2: String,
    val paxAvailabilityTitle: String,
    val paxAvailability: String,
    val surfaceAction: ActionSubModel,
    val keys: List<String>,
  )
}
