package com.dalbevan.electra.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * An image given by URL. The app has no image loader, so what shows is the placeholder the image
 * would load over: a solid rounded box filling the modifier's size, in colorFilter when given and
 * otherwise in c7. tintColor is the backend's tint key for the loaded image. An empty URL keeps the
 * space and draws nothing.
 */
@Composable
fun ImageByUrl(
    url: String,
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    contentDescription: String? = null,
    colorFilter: Color? = null,
    tintColor: String? = null,
) {
    val placeholder = if (url.isEmpty()) {
        Modifier
    } else {
        Modifier.background(
            color = colorFilter ?: LocalAmbientDalbeVanColors.current.textOrIcon_c7,
            shape = RoundedCornerShape(4.dp)
        )
    }
    Box(
        modifier = modifier
            .alpha(alpha)
            .then(placeholder)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription }
    )
}
