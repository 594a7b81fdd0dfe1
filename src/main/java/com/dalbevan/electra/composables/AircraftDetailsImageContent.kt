package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

class AircraftDetailsImageContent(
    private val imageUrl: String,
): Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * Reading the CompositionLocal through composer.consume requires this opt-in.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        animatedVisContentScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Fixed aspect ratio, so 300 dp wide gives about 133 dp tall. The filter comes from the
        // current theme colors.
        ImageByUrl(
            imageUrl = imageUrl,
            modifier = Modifier.aspectRatio(2.256579f),
            colorFilter = composer.consume(LocalAmbientDalbeVanColors).textOrIcon
        )
    }
}
