/*
 * Stores one image URL and, when invoked as a composable lambda, passes it to ImagePlaneFrontLeft.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.Composable

class ImagePlaneFrontLeftContent(
    private val imageUrl: String,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ImagePlaneFrontLeft(
            imageUrl = imageUrl,
        )
    }
}
