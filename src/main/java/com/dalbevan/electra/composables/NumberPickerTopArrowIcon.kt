/*
 * Draws the number picker's upper arrow, 20 by 20 dp, from a URL and tint pair.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Private up arrow scope, dimmed once the maximum value is reached
 */
internal class NumberPickerTopArrowIcon(
    val topArrowIconImage: Pair<String, String>,
    val currentNumberValue: Int,
    val maxNumberValue: Int
): @Composable () -> Unit {
    /**
     * The pair's first element is the image URL and the second the tint; alpha is 0.5 only on
     * exact equality, e.g. maximum 9 with current 5 gives 1f, with current 9 gives 0.5f.
     */
    @Composable
    override fun invoke() = ImageByUrl(
        url = topArrowIconImage.first,
        modifier = Modifier.width(20.dp).height(20.dp),
        alpha = if (currentNumberValue != maxNumberValue) 1f else 0.5f,
        tintColor = topArrowIconImage.second
    )
}
