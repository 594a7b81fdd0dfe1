package com.dalbevan.electra.composables

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * An image given by URL, read and decoded off the main thread and drawn at the modifier's size,
 * tinted with colorFilter when given. While it loads, or when the URL can't be read, a solid rounded
 * placeholder box shows instead, in colorFilter when given and otherwise in c7. tintColor is the
 * backend's tint key for the loaded image. An empty URL keeps the space and draws nothing.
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
    val image = produceState<ImageBitmap?>(null, url) {
        value = if (url.isEmpty()) null else withContext(Dispatchers.IO) {
            runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) }?.asImageBitmap() }.getOrNull()
        }
    }.value
    if (image != null) {
        Image(image, contentDescription, modifier, alpha = alpha, colorFilter = colorFilter?.let { ColorFilter.tint(it) })
        return
    }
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
