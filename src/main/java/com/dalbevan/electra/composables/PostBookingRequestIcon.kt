/*
 * Shows the dismiss button's icon at a fixed 20 by 20 dp, loaded from its image URL and tinted
 * with its image color.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PostBookingRequestIcon(
    val postSubmissionDismissable: ButtonViewModel
): @Composable () -> Unit {
    /**
     * No alpha is passed here, so whatever default ImageByUrl defines applies, unlike the picker
     * arrows that dim.
     */
    @Composable
    override fun invoke() =
        ImageByUrl(
            url = postSubmissionDismissable.buttonIconImage.imageUrl,
            modifier = Modifier.width(20.dp).height(20.dp),
            tintColor = postSubmissionDismissable.buttonIconImage.tintColor
        )
}
