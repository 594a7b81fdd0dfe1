package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SingleSelectCardDismissIcon(
    val dismissIconImage: Pair<String, String>
) {
@Composable
fun invoke() {
    // The icon is fixed at 20 by 20 dp; the pair's first is the image URL and second its tint.
    ImageByUrl(
        dismissIconImage.first,
        Modifier.height(20.dp).width((20.dp)),
        tintColor = dismissIconImage.second
    )
}
}
