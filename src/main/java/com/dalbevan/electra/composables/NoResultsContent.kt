/*
 * Renders a no-results message as animated-visibility content, as one text centered inside a
 * full-width column with 16 dp of horizontal padding. The copy is fixed when the object is
 * constructed. Colour and text style are read from the theme each time it composes.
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

internal class NoResultsContent(
    private val noResultsCopy: String
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Vertical centering only takes effect when the parent gives the column more height than
        // the text needs, because only the width is filled here.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = noResultsCopy,
                modifier = Modifier.fillMaxWidth(),
                color = LocalAmbientDalbeVanColors.current.textOrIcon,
                textAlign = TextAlign.Center,
                style = WUTypography.caption1_a
            )
        }
    }
}
