/*
 * Builds a top app bar. The first row is at least 56dp tall and holds a navigation icon slot, a
 * centred title and an actions slot, with an optional line below it. Both side slots are 68dp
 * wide, so the weighted title row takes the width that is left and stays centred on the bar. The
 * icon gets high content alpha and the actions get medium alpha. A non-empty subHeader string is
 * shown as centred text. Otherwise subHeaderContent, if given, is shown, followed by Spacer8.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

class WUTopAppBarContent(
    private val subHeader: String,
    private val title: String,
    private val subHeaderContent: (@Composable () -> Unit)?,
    private val navIconOnClickEvent: (() -> Unit)?,
    private val iconColor: Color,
    private val titleColor: Color,
    private val actions: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, end = 4.dp)
                    .heightIn(min = 56.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.requiredWidth(68.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                        WUTopAppBarNavIcon(navIconOnClickEvent, iconColor)
                    }
                }
                // weight(1f) gives the title the width left after the two 68dp slots. For example,
                // a 360dp bar minus 8dp of padding is 352dp, and 352 - 136 leaves 216dp.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // h6 becomes the default style for title text inside that does not set its
                    // own.
                    ProvideTextStyle(MaterialTheme.typography.h6) {
                        WUTopAppBarTitle(titleColor, title)
                    }
                }
                // A new WUTopAppBarActions is built on each recomposition and invoked at once, so
                // its content draws at medium alpha.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    WUTopAppBarActions(actions)()
                }
            }
            // The string takes priority: when it is non-empty, subHeaderContent is never shown.
            if (subHeader.isNotEmpty()) {
                val dalbeVanColorSet = LocalAmbientDalbeVanColors.current
                Text(
                    text = subHeader,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = dalbeVanColorSet.textOrIcon,
                    style = WUTypography.body1_a,
                    textAlign = TextAlign.Center
                )
            } else {
                // With an empty string and null content, only the spacer appears below the row.
                subHeaderContent?.invoke()
                Spacer8()
            }
        }
    }
}
