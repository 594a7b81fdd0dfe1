/*
 * Composable card that shows an image carousel above a headline, sub copy and a primary button.
 * All images are stacked in one Box of fixed aspect ratio. Only the one whose position matches a
 * saved index is visible, fading in and out as that index changes. Left and right arrow buttons,
 * laid over the images, move the index down or up within the list bounds. The button at the bottom
 * runs the supplied buttonAction on click.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography
import kotlin.Pair

/**
 * Every constructor value is fixed per instance; the only thing that changes while the card is
 * shown is the carousel index.
 */
class MoleculeCardImageCarouselHeadlineSubcopyCtaContent(
    private val headline: String,
    private val subCopy: String,
    private val buttonAction: () -> Unit,
    private val buttonCta: String,
    private val listOfImageUrls: List<String>,
    private val leftArrowImage: Pair<String, String>,
    private val rightArrowImage: Pair<String, String>
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The Box takes its height from this ratio and the available width, so its size does not
        // depend on which image is visible.
        val imageAspectRatio = ImageCarouselImage.ASPECT_RATIO
        // The index of the shown image starts at 0. rememberSaveable keeps this Int across
        // recomposition and restored saved state. With an empty URL list, no image ever becomes
        // visible and the index stays 0.
        val imageViewingIndex = rememberSaveable { mutableStateOf(0) }

        // row/col container
        Column {

            // image container, the arrow row is laid over the images
            Box(
                modifier = Modifier
                    .aspectRatio(imageAspectRatio),
            ) {
                // image
                listOfImageUrls.forEachIndexed { index, url ->
                    androidx.compose.animation.AnimatedVisibility(
                        visible = imageViewingIndex.value == index,
                        enter = androidx.compose.animation.fadeIn(),
                        exit = androidx.compose.animation.fadeOut()
                    ) {
                        // Each image stays inside its own AnimatedVisibility, so during a change
                        // the old image fades out while the new one fades in over it in the same
                        // Box.
                        ImageByUrl(
                            url = url,
                        )
                    }
                }

                // RowArrows
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(horizontal = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // left arrow
                    IconButton(onClick = {
                        imageViewingIndex.value = if (imageViewingIndex.value > 0) {
                            // The index steps back by one, but at 0 it stays put, so the left
                            // arrow never goes before the first image.
                            imageViewingIndex.value - 1
                        } else {
                            imageViewingIndex.value
                        }
                    },
                        Modifier
                            .weight(1f)
                            .wrapContentWidth(
                                align = Alignment.Start
                            )) {
                        // weight(1f) gives each arrow button half the row, and wrapContentWidth
                        // pins each icon to its outer edge. The icons therefore sit at the left
                        // and right sides, centred vertically over the image, and are drawn at 16
                        // dp.
                        ImageByUrl(
                            url = leftArrowImage.first,
                            contentDescription = leftArrowImage.second,
                            modifier = Modifier
                                .height(16.dp)
                                .width(16.dp)
                        )
                    }

                    // right arrow
                    IconButton(onClick = {
                        imageViewingIndex.value =
                            if (imageViewingIndex.value < listOfImageUrls.size - 1) {
                                // The index steps forward only while it is below size - 1. For
                                // example, with 3 URLs the bound is 2, so from index 2 it stays 2.
                                // With an empty list the bound is -1, so it stays 0.
                                imageViewingIndex.value + 1
                            } else {
                                imageViewingIndex.value
                            }
                    },
                        Modifier
                            .weight(1f)
                            .wrapContentWidth(
                                align = Alignment.End
                            )) {
                        ImageByUrl(
                            url = rightArrowImage.first,
                            contentDescription = rightArrowImage.second,
                            modifier = Modifier
                                .height(16.dp)
                                .width(16.dp)
                        )
                    }
                }
            }

            // The spacers set the vertical gaps between the image area, headline, sub copy and
            // button; headline and sub copy share 16 dp side padding.
            Spacer24()

            // headline
            Text(
                text = headline,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
                style = WUTypography.h5_b,
            )

            Spacer14()

            // sub copy
            Text(
                text = subCopy,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalAmbientDalbeVanColors.current.textOrIcon_c5,
                style = WUTypography.body2_a,
            )

            Spacer24()

            // button
            AtomButtonCardPrimary(
                label = buttonCta,
                onClick = { buttonAction() },
            )

        }

    }
}
