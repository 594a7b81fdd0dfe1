/*
 * Draws the trailing icon at a fixed 20 by 20 dp from its image URL, using the tint color stored
 * with it.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TrailingIcon constructor(
    private val optionalTrailingIconImage: ImageDataClass
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This is the same size as the leading icon, but no clickable modifier is ever added here.
        val modifier =
            Modifier
                .width(20.dp)
                .height(20.dp)

        ImageByUrl(
            url = optionalTrailingIconImage.imageUrl,
            tintColor = optionalTrailingIconImage.tintColor,
            modifier = modifier,
        )
    }
}
