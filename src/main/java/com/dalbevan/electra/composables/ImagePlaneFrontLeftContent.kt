package com.dalbevan.electra.composables

import androidx.compose.runtime.Composer

class ImagePlaneFrontLeftContent(
    private val imageUrl: String,
    private val changed: Int,
): Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        // Ignores the incoming Int and reuses the captured flags with bit 0 set.
        ImagePlaneFrontLeft(
            imageUrl = imageUrl,
            composer = composer,
            changed = changed or 0b1,
        )
    }
}
