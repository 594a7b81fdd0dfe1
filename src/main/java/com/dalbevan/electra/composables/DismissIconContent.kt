/*
 * Draws a dismiss icon as composable content by loading an image from a URL and attaching its
 * accessibility description.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DismissIconContent(
    private val dismissIconImage: Pair<String, String>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The pair's first element is the image URL and the second is the content description; the
        // icon is always drawn at 20 by 20 dp.
        ImageByUrl(
            url = dismissIconImage.first,
            modifier = Modifier
                .height(20.dp)
                .width(20.dp),
            contentDescription = dismissIconImage.second
        )
    }
}
