/*
 * Draws the number picker's lower arrow, 20 by 20 dp, from a URL and tint pair.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Private bottom arrow scope, dimmed once the minimum value is reached
 */
internal class NumberPickerBottomArrowIcon(
    val bottomArrowIconImage: Pair<String, String>,
    val currentNumberValue: Int,
    val minNumberValue: Int
): @Composable () -> Unit {
    /**
     * The pair's first element is the image URL and the second the tint; alpha is 0.5 only on
     * exact equality, e.g. minimum 1 with current 3 gives 1f, with current 1 gives 0.5f.
     */
    @Composable
    override fun invoke() = ImageByUrl(
        url = bottomArrowIconImage.first,
        modifier = Modifier.width(20.dp).height(20.dp),
        alpha = if (currentNumberValue != minNumberValue) 1f else 0.5f,
        tintColor = bottomArrowIconImage.second
    )
}
