/*
 * Lets a single image URL be passed around as composable content for an AnimatedVisibilityScope.
 * Each call draws that URL through ImageByUrl at a fixed width-to-height ratio.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AircraftDetailsImageContent(
    private val imageUrl: String,
): @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * The scope argument is received but not forwarded, so only the stored URL affects what is
     * drawn.
     */
    @Composable
    override fun invoke(
        animatedVisContentScope: AnimatedVisibilityScope,
    ) {
        // Fixed aspect ratio, so 300 dp wide gives about 133 dp tall.
        ImageByUrl(
            url = imageUrl,
            modifier = Modifier.aspectRatio(2.256579f),
        )
    }
}
