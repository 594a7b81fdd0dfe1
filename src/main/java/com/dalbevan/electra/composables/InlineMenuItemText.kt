/*
 * Draws one inline menu item's text inside a row as a composable lambda that receives the row
 * scope.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

internal class InlineMenuItemText(
    private val item: String,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // The text takes only the width of its content and shows at most one line, ending in an
        // ellipsis when it is too long.
        Text(
            text = item,
            modifier = Modifier.wrapContentWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
