package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

/**
 * A checkbox with its copy, e.g. "same passengers for all legs".
 */
@Composable
private fun SameForAllLegsCheckbox(
    isChecked: Boolean,
    copy: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AtomCheckbox(
            onCheckedChange = onCheckedChange,
            isChecked = isChecked,
            enabled = true
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = copy,
            color = LocalAmbientDalbeVanColors.current.textOrIcon_c5,
            style = WUTypography.body2_a
        )
    }
}

/**
 * The passengers of each flight leg. A leg's title row shows or hides its passengers (collapsed at
 * first). A tap on a passenger reports its id and whether it is a pet. With more than one leg, the
 * first leg's checkbox applies its passengers to every leg; while it is checked only the first
 * leg is shown.
 */
@Composable
fun MoleculePassengerPicker(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    listOfLegs: List<PassengerPickerLegInfo>,
    isSamePassengersForAllLegs: Boolean,
    samePassengersCheckboxOnClick: () -> Unit,
    passengerOnClick: (passengerId: String, isPet: Boolean) -> Unit,
    addPassengerCta: String,
    addPassengerIconImage: Pair<String, String>,
    addPassengerOnClick: () -> Unit,
) {
    val colors = LocalAmbientDalbeVanColors.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, modifier = Modifier.padding(horizontal = 16.dp), color = colors.textOrIcon_c18, style = WUTypography.h4_b)
        if (subtitle.isNotEmpty()) {
            Spacer4()
            Text(text = subtitle, modifier = Modifier.padding(horizontal = 16.dp), color = colors.textOrIcon_c6, style = WUTypography.body2_a)
        }
        Spacer16()
        val legsShown = if (isSamePassengersForAllLegs) listOfLegs.take(1) else listOfLegs
        legsShown.forEachIndexed { legIndex, leg ->
            val isExpanded = rememberSaveable(legIndex, init = PassengerPickerExpandedState)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { isExpanded.value = !isExpanded.value }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = leg.legTitle, color = colors.textOrIcon_c18, style = WUTypography.h5_b)
                Text(text = leg.passengers.size.toString(), color = colors.textOrIcon_c6, style = WUTypography.body2_a)
            }
            AnimatedVisibility(visible = isExpanded.value) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    leg.passengers.forEach { passengerItem ->
                        WU_PassengerPicker_PassengerItem(
                            passengerItem.profileImage,
                            passengerItem.title.value,
                            passengerItem.subtitle,
                            passengerItem.optionalIcon,
                            false,
                            PassengerItemClick(passengerOnClick, passengerItem)
                        )
                        WUDivider()
                    }
                    AtomTextIconLeading_button(
                        addPassengerCta,
                        AddPassengerClick(addPassengerOnClick),
                        addPassengerIconImage
                    )
                }
            }
            if (legIndex == 0 && listOfLegs.size > 1) {
                SameForAllLegsCheckbox(
                    isChecked = isSamePassengersForAllLegs,
                    copy = leg.samePassengersForAllLegsCopy,
                    onCheckedChange = SamePassengersCheckboxChange(samePassengersCheckboxOnClick)
                )
            }
            WUDivider()
        }
    }
}

/**
 * The luggage of one flight leg: each item with its icon, title and subtitle and a stepper whose
 * buttons report the item's code and the leg's title. The title row shows or hides the items
 * (collapsed at first); the first leg can carry the "same luggage for all legs" checkbox.
 */
@Composable
fun MoleculeFlightLegLuggage(
    modifier: Modifier = Modifier,
    legTitle: String,
    luggageItems: List<LuggageItem>,
    showSameLuggageCheckbox: Boolean = false,
    isSameLuggageForAllLegs: Boolean = false,
    sameLuggageCopy: String = "",
    sameLuggageCheckboxOnClick: () -> Unit = FlightLegLuggageNoOp,
) {
    val colors = LocalAmbientDalbeVanColors.current
    val isExpanded = rememberSaveable(init = FlightLegLuggageIsExpandedState)
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isExpanded.value = !isExpanded.value }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = legTitle, color = colors.textOrIcon_c18, style = WUTypography.h5_b)
            Text(
                text = luggageItems.sumOf { it.currentSelectedAmount.value }.toString(),
                color = colors.textOrIcon_c6,
                style = WUTypography.body2_a
            )
        }
        AnimatedVisibility(visible = isExpanded.value) {
            Column(modifier = Modifier.fillMaxWidth()) {
                luggageItems.forEach { luggageItem ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ImageByUrl(
                            imageUrl = luggageItem.luggageIcon.imageUrl,
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp),
                            tintColor = luggageItem.luggageIcon.tintColor
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = luggageItem.luggageTitle, color = colors.textOrIcon_c18, style = WUTypography.body1_b)
                            Text(text = luggageItem.luggageSubTitle, color = colors.textOrIcon_c6, style = WUTypography.caption1_a)
                        }
                        AtomStepperMinus(
                            enable = !luggageItem.minNumberReached.value,
                            onClick = { luggageItem.decrementActionOnClick(luggageItem.codeValue, legTitle) }
                        )
                        Text(
                            text = luggageItem.currentSelectedAmount.value.toString(),
                            modifier = Modifier.padding(horizontal = 8.dp),
                            color = colors.textOrIcon_c18,
                            style = WUTypography.body1_b
                        )
                        AtomStepperPlus(
                            enable = !luggageItem.maxNumberReached.value,
                            onClick = { luggageItem.incrementActionOnClick(luggageItem.codeValue, legTitle) }
                        )
                    }
                }
            }
        }
        if (showSameLuggageCheckbox) {
            SameForAllLegsCheckbox(
                isChecked = isSameLuggageForAllLegs,
                copy = sameLuggageCopy,
                onCheckedChange = FlightLegLuggageCheckboxClick(sameLuggageCheckboxOnClick)
            )
        }
        WUDivider()
    }
}
