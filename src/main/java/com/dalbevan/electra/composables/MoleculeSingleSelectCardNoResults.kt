/*
 * Shows noResultsCopy as one centred caption in a full-width column. It has the same
 * composable-slot type as MoleculeSingleSelectCardItems, so either one can fill an
 * AnimatedVisibility content slot.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

class MoleculeSingleSelectCardNoResults(
    private val noResultsCopy: String
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The text fills the column and TextAlign centres it, so wrapped lines stay centred in
            // the width left after 16dp of padding on each side.
            Text(
                text = noResultsCopy,
                modifier = Modifier.fillMaxWidth(),
                color = LocalAmbientDalbeVanColors.current.textOrIcon_c6,
                textAlign = TextAlign.Center,
                style = WUTypography.caption1_a
            )
        }
    }
}
