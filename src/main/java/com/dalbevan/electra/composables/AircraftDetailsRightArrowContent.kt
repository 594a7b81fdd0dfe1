/*
 * Lets the right-arrow image be passed around as a plain composable lambda. Its URL and tint both
 * come from one ImageDataClass.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * It matches the left-arrow content except for the field name, so a size change needs to be made
 * in both classes.
 */
class AircraftDetailsRightArrowContent(
    private val rightArrowImage: ImageDataClass,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Fixed 20 by 20 dp, tinted from the image data.
        ImageByUrl(
            url = rightArrowImage.imageUrl,
            modifier = Modifier.width(20.dp).height(20.dp),
            tintColor = rightArrowImage.tintColor,
        )
    }
}
