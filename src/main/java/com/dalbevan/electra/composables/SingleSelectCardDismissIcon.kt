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
    // The icon is fixed at 20 by 20 dp; the pair's first and second go to different ImageByUrl
    // arguments, so their order matters.
    ImageByUrl(
        dismissIconImage.first,
        Modifier.height(20.dp).width((20.dp)), 0f, 0f, null,
        null, dismissIconImage.second,
        null, null
    )
}
}
