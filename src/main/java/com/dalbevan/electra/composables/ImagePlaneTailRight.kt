package com.dalbevan.electra.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dalbevan.app.app.R

/**
 * The app's own plane image, seen from the tail on the right, across the full width.
 */
@Composable
fun ImagePlaneTailRight() {
    Image(
        painter = painterResource(id = R.drawable.img_plane_tail_right),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ImageCarouselImage.ASPECT_RATIO)
    )
}
