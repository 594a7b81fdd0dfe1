/*
 * Composable function object that draws a 14 by 14 dp image through ImageByUrl, using the pair's
 * first value as the URL and its second as the content description.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Pair

class DismissibleIconContent(private val dismissibleIconImage: Pair<String, String>) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ImageByUrl(
            url = dismissibleIconImage.first,
            contentDescription = dismissibleIconImage.second,
            modifier = Modifier
                .height(14.dp)
                .width(14.dp)
        )
    }
}
