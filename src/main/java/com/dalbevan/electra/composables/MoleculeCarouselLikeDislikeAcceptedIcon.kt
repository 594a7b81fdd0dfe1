/*
 * Composable function object that draws the icon from an ImageDataClass. It passes the image's URL
 * and tint to ImageByUrl at a fixed 20 by 20 dp, ignoring any other size.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MoleculeCarouselLikeDislikeAcceptedIcon(
    private val acceptedIconImage: ImageDataClass
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ImageByUrl(
            acceptedIconImage.imageUrl,
            Modifier.width(20.dp).height(20.dp),
            tintColor = acceptedIconImage.tintColor
        )
    }
}
