/*
 * Shows one carousel image inside an animated visibility scope, loading it by URL and tinting it
 * with the ambient theme's textOrIcon_c7 colour at a fixed shape.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

class ImageCarouselImage(val imageUrl: String) {
    @ExperimentalAnimationApi
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        ImageByUrl(
            url = imageUrl,
            modifier = Modifier.aspectRatio(ASPECT_RATIO),
            colorFilter = LocalAmbientDalbeVanColors.current.textOrIcon_c7,
        )
    }

    companion object {
        /**
         * This is width divided by height, so the image's height follows from whatever width the
         * layout gives it.
         */
        const val ASPECT_RATIO = 2.2129033f
    }
}
