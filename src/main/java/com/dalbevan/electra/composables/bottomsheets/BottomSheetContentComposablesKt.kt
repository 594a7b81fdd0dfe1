/*
 * Renders a full-height airport search page: a centered title, a search field driven by an
 * InputFieldDomainModel, optional instruction and message copy, and then the airport lists. Each
 * edit in the field is sent to the model through onTextValueChange, and the field reads its text,
 * label, helper and other values back from the model's .value properties, so it shows whatever the
 * model holds. Each piece of copy appears only while its string is non-empty, and
 * AnimatedVisibility animates it in and out. The save, delete and select callbacks are not used
 * here; they pass straight through to AirportListContainer with the icon pairs and groups.
 */
package com.dalbevan.electra.composables.bottomsheets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsPadding
import com.dalbevan.electra.composables.AtomBaseInputField
import com.dalbevan.electra.composables.LeadingIconButton
import com.dalbevan.electra.composables.Spacer20
import com.dalbevan.electra.composables.Spacer24
import com.dalbevan.electra.composables.Spacer8
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

// Airport search sub-page: its title, input field, helper copy and airport lists.
@Composable
fun SubPageAirportSearchSubPage(
    inputFieldDomainModel: InputFieldDomainModel,
    title: String,
    emptyAirportsListCopy: String,
    saveAirportInstructions: String,
    homeAirportIconImage: Pair<String, String>,
    saveAirportIconImage: Pair<String, String>,
    deleteAirportIconImage: Pair<String, String>,
    savedAirports: AirportGroup? = null,
    recentAirports: AirportGroup? = null,
    nearbyAirports: AirportGroup? = null,
    resultAirports: AirportGroup? = null,
    zeroResultAirportsCopy: String,
    saveAirportClicked: (String) -> Unit,
    deleteAirportClicked: (String) -> Unit,
    onAirportSelect: (AirportDataClass) -> Unit
) {
    // Theme colors come from a composition local, so this read must stay inside the composable.
    // Every color below is taken from this one lookup.
    val localAppColors = LocalAmbientDalbeVanColors.current
    // background comes before navigationBarsPadding, so the surface color fills the area behind
    // the navigation bar while the content is inset above it. Swapping the two would leave that
    // strip uncolored.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(localAppColors.surface_s1)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Arrangement.Center on the Row centers the title, even though the outer column aligns its
        // children to Start.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                style = WUTypography.h5_b,
                color = localAppColors.textOrIcon_c1
            )
        }
        Spacer20()
        // Only the input field and the instructions get the 16dp side padding. The messages and
        // the list below sit outside this column and span the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The unnamed arguments (false, "", null, {}) bind by position between the named ones.
            // Their meaning therefore depends on AtomBaseInputField's parameter order.
            AtomBaseInputField(
                modifier = Modifier
                    .fillMaxWidth(),
                valueText = inputFieldDomainModel.valueText.value,
                onValueChange = { inputFieldDomainModel.onTextValueChange(it) },
                labelText = inputFieldDomainModel.labelText.value,
                placeholderText = inputFieldDomainModel.optionalPlaceholderText.value,
                leadingButton = LeadingIconButton(
                    Pair(
                        inputFieldDomainModel.optionalLeadingIconButton.buttonIconImage.imageUrl,
                        inputFieldDomainModel.optionalLeadingIconButton.buttonIconImage.tintColor
                    ),
                    null
                ),
                leadingText = inputFieldDomainModel.optionalLeadingText.value,
                trailingIcon = inputFieldDomainModel.optionalTrailingIconImage,
                false,
                "",
                helperText = inputFieldDomainModel.optionalHelperText.value,
                copyPasteable = true,
                inputFieldType = inputFieldDomainModel.inputFieldType,
                ctaText = inputFieldDomainModel.ctaText.value,
                null,
                {}
            )
            // The Spacer8 sits inside the animated block, so the gap above the instructions
            // disappears along with them when the string is empty.
            AnimatedVisibility(visible = saveAirportInstructions.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Spacer8()
                    Text(
                        text = saveAirportInstructions,
                        style = WUTypography.body1_a,
                        color = localAppColors.textOrIcon_c6
                    )
                }
            }
            // This spacer is outside every visibility check, so the 24dp gap below the field is
            // always there.
            Spacer24()
        }

        // The empty-list copy and the zero-result copy are checked separately. If both strings are
        // non-empty, both messages show one above the other, so a caller hides either one by
        // passing "".
        AnimatedVisibility(visible = emptyAirportsListCopy.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = emptyAirportsListCopy,
                    style = WUTypography.body1_a,
                    color = localAppColors.textOrIcon_c6,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The zero-result message uses the same style and centering as the empty-list message
        // above, so only the caller's strings tell the two apart.
        AnimatedVisibility(visible = zeroResultAirportsCopy.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = zeroResultAirportsCopy,
                    style = WUTypography.body1_a,
                    color = localAppColors.textOrIcon_c6,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The whole AirportListContainer is a single item, so the lazy column composes it all at
        // once rather than row by row. It still makes the lists scroll inside the remaining
        // height.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            item {
                // The nullable groups are passed through unchanged, so how a null group shows is
                // decided inside AirportListContainer.
                AirportListContainer(
                    homeAirportIconImage,
                    saveAirportIconImage,
                    deleteAirportIconImage,
                    savedAirports,
                    recentAirports,
                    nearbyAirports,
                    resultAirports,
                    saveAirportClicked,
                    deleteAirportClicked,
                    onAirportSelect
                )
            }
        }
    }
}
