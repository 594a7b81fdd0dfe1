package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AircraftDetailsLeftArrowContent(
    private val leftArrowImage: ImageDataClass,
): Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Fixed 20 by 20 dp, tinted from the image data. The composer and changed flags are not
        // used here.
        ImageByUrl(
            imageUrl = leftArrowImage.imageUrl,
            modifier = Modifier.width(20.dp).height(20.dp),
            tintColor = leftArrowImage.tintColor
        )
    }

}
