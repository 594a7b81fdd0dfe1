package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.composables.ImageByUrl
import com.dalbevan.electra.composables.Spacer16
import com.dalbevan.electra.composables.Spacer4
import com.dalbevan.electra.theme.WUTypography
import com.dalbevan.electra.theme.DalbeVanTheme

// Search airport result row: swiping it sideways reveals the save and delete actions
// behind the airport details.
@Composable
fun SearchAirportResult(
    airport: AirportDataClass,
    homeAirportIconImage: Pair<String, String>,
    saveAirportIconImage: Pair<String, String>,
    deleteAirportIconImage: Pair<String, String>,
    enableSaving: Boolean = false,
    enableDeleting: Boolean = false,
    saveAirportClicked: (String) -> Unit,
    deleteAirportClicked: (String) -> Unit,
    onAirportSelect: (AirportDataClass) -> Unit,
) {
    // Raw pixel drag total with no clamp. It is plain remember, not saveable, so it returns to 0
    // when the composable is recreated. A tap on either action also sets it back to 0.
    val offsetX = remember { mutableStateOf(0f) }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .draggable(
                orientation = Orientation.Horizontal,
                state = rememberDraggableState { delta ->
                    offsetX.value += delta
                },
            )
    ) {
        // IntrinsicSize.Min makes the action row behind match the content column's height. The Row
        // is declared first, so the Column is drawn over it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            // This is reassigned from offsetX on every recomposition, so a restored saved value is
            // overwritten at once. The pixel threshold gives a dead zone: offsetX 3 leaves both
            // flags false, and 12 sets only this one.
            var swipedRight by rememberSaveable { mutableStateOf(false) }
            swipedRight = offsetX.value > 5f
            val swipedRightTransition = updateTransition(targetState = swipedRight, label = "swipedRightTransistion")
            // Slides the content 100.dp to the right, uncovering that much of the save surface on
            // the left. Padding only applies when enableSaving is true.
            val leftPadding by swipedRightTransition.animateDp(label = "Left Padding Animation") {
                when (it) { true -> 100.dp; else -> 0.dp }
            }
            var swipedLeft by rememberSaveable { mutableStateOf(false) }
            // Mirror of the right-swipe rule. offsetX -12 sets this flag, and the content moves
            // 100.dp in from the end to uncover the delete surface.
            swipedLeft = offsetX.value < -5f
            val swipedLeftTransition = updateTransition(targetState = swipedLeft, label = "swipedLeftTransistion")
            val rightPadding by swipedLeftTransition.animateDp(label = "Right Padding Animation") {
                when (it) { true -> 100.dp; else -> 0.dp }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(1f)
            ) {
                // Left half of the row. The icon sits 40.dp in from the start, so it lies inside
                // the 100.dp strip a right swipe uncovers.
                Surface(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .fillMaxHeight(),
                    color = DalbeVanTheme.colors.surface_s5,
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .clickable {
                                // offsetX is reset after the callback, which clears both swipe
                                // flags and animates the content back over the actions.
                                saveAirportClicked(airport.airportCode)
                                offsetX.value = 0f
                            }
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 40.dp)
                        ) {
                            ImageByUrl(
                                url = saveAirportIconImage.first,
                                modifier = Modifier
                                    .width(20.dp)
                                    .height(20.dp),
                                contentDescription = saveAirportIconImage.second
                            )
                        }
                    }
                }
                // Right half of the row. It mirrors the save surface and places its icon 40.dp
                // from the end.
                Surface(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .fillMaxHeight(),
                    color = DalbeVanTheme.colors.textOrIcon_c13,
                ) {
                    Column(
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .clickable {
                                deleteAirportClicked(airport.airportCode)
                                offsetX.value = 0f
                            }
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 40.dp)
                        ) {
                            ImageByUrl(
                                url = deleteAirportIconImage.first,
                                modifier = Modifier
                                    .width(20.dp)
                                    .height(20.dp),
                                contentDescription = deleteAirportIconImage.second
                            )
                        }
                    }
                }
            }
            // Padding comes before background here, so the inset strip stays unpainted and the
            // action surface behind shows through. If the matching enable flag is false, dragging
            // still changes offsetX but nothing moves.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (enableSaving)
                            leftPadding
                        else
                            0.dp,
                        end = if (enableDeleting)
                            rightPadding
                        else
                            0.dp,
                    )
                    .background(DalbeVanTheme.colors.surface_s1)
                    .clickable {
                        onAirportSelect(airport)
                    }
            ) {
                Spacer16()
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // The icon and its 8.dp gap appear only for a home airport with a non-empty
                    // icon URL. Otherwise the code starts flush at the padding.
                    if (airport.isHomeAirport && homeAirportIconImage.first.isNotEmpty()
                    ) {
                        ImageByUrl(
                            url = homeAirportIconImage.first,
                            modifier = Modifier
                                .width(20.dp)
                                .height(20.dp),
                            contentDescription = homeAirportIconImage.second
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    Text(
                        text = airport.airportCode,
                        color = DalbeVanTheme.colors.textOrIcon_c18,
                        style = WUTypography.h5_a
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = airport.airportName,
                        color = DalbeVanTheme.colors.textOrIcon_c18,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = WUTypography.h5_a
                    )
                }
                Spacer4()
                // Shows "City, State", falling back to the country when the state is empty. For
                // example, city "Springfield" with an empty state and country "US" gives
                // "Springfield, US". An empty city still yields a leading ", ".
                val cityStateCountryString = ("${airport.airportCity}, ${
                    when (airport.airportState.isEmpty()) {
                        true -> {
                            airport.airportCountry
                        }

                        else -> {
                            airport.airportState
                        }
                    }
                }")
                Text(
                    text = cityStateCountryString,
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    color = DalbeVanTheme.colors.textOrIcon_c6,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = WUTypography.body2_a
                )
                Spacer4()
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // Empty hours are hidden, and the 8.dp gap lives inside this block so no stray
                    // space is left before the description.
                    AnimatedVisibility(
                        visible = airport.airportHours.isNotEmpty(),
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            Text(
                                text = airport.airportHours,
                                color = DalbeVanTheme.colors.textOrIcon_c6,
                                style = WUTypography.body2_a
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }
                    // The description is hidden when empty and truncated to one line otherwise.
                    AnimatedVisibility(
                        visible = airport.airportDescription.isNotEmpty(),
                    ) {
                        Text(
                            text = airport.airportDescription,
                            color = DalbeVanTheme.colors.textOrIcon_c14,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = WUTypography.body2_a,
                        )
                    }
                }
                Spacer16()
            }
        }
    }
}
