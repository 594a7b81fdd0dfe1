/*
 * Places top app bar actions in a fixed-width row that is aligned to its end and centred
 * vertically. The width matches the navigation icon slot in WUTopAppBarContent.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class WUTopAppBarActions(
    private val actions: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .requiredWidth(68.dp)
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )
    }
}
