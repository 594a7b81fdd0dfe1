/*
 * Draws an aircraft details card: an image carousel at the top, then a title, a headline and a
 * list of icon-and-text rows. A saveable index state decides which image is visible, and images
 * fade in and out as that index changes. The previous and next arrow buttons get click handlers
 * built from that same state and the image list. The class is itself a composable lambda, so
 * callers build it with the data and then invoke it.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

/**
 * Holds all the card's data as constructor values. The image list drives the carousel, and the two
 * arrow images go unchanged to the arrow content builders.
 */
internal class MoleculeCardAircraftDetailsContent(
    private val listOfImageUrls: List<String>,
    private val leftArrowImage: ImageDataClass,
    private val rightArrowImage: ImageDataClass,
    private val title: String,
    private val headline: String,
    private val listOfRowItems: List<IconAndTextDataClass>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            // current image index
            val currentIndex = rememberSaveable(init = AircraftDetailsImageViewingIndexState)

            // The aspect ratio sets the carousel height from the full width. Box children overlay,
            // so every image and the arrow row share this one area.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .aspectRatio(ratio = 2.256579f),
            ) {
                // Every image is composed on each pass, but only the one whose position equals the
                // state value is visible. If the value is outside the list, or the list is empty,
                // no image shows.
                listOfImageUrls.forEachIndexed { index, imageUrl ->
                    val isImageVisible = currentIndex.value == index

                    // Both the outgoing and incoming images animate at once, so changing the index
                    // cross-fades between them rather than swapping abruptly.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = isImageVisible,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {

                        // The image content object is built, then invoked with this visibility
                        // scope as its argument.
                        AircraftDetailsImageContent(imageUrl = imageUrl)(this)
                    }
                }

                // The arrows show for any list size other than one, which includes an empty list.
                if (listOfImageUrls.size != 1) {

                    // The row fills the whole image box, so the arrows are centred vertically over
                    // the image and pushed to opposite edges.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .padding(horizontal = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each button takes half the row through its equal weight, and
                        // wrapContentWidth pins the button to the outer edge of its half.
                        IconButton(
                            onClick = AircraftDetailsPreviousImage(
                                imageViewingIndex = currentIndex,
                                listOfImageUrls = listOfImageUrls
                            ),
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentWidth(align = Alignment.Start),
                        ) {

                            // Unlike the image content, the arrow content is invoked with no
                            // arguments.
                            AircraftDetailsLeftArrowContent(leftArrowImage = leftArrowImage)()
                        }

                        IconButton(
                            onClick = AircraftDetailsNextImage(
                                imageViewingIndex = currentIndex,
                                listOfImageUrls = listOfImageUrls
                            ),
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentWidth(align = Alignment.End),
                        ) {

                            AircraftDetailsRightArrowContent(rightArrowImage = rightArrowImage)()
                        }
                    }
                }
            }

            Spacer28()

            // The text section is inset 16dp at the sides and bottom, but not at the top, where
            // the 28dp spacer already gives the gap.
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                Text(
                    text = title,
                    style = WUTypography.h4_b,
                    color = LocalAmbientDalbeVanColors.current.textOrIcon_c18
                )
                Spacer8()

                Text(
                    text = headline,
                    style = WUTypography.h1_a,
                    color = LocalAmbientDalbeVanColors.current.textOrIcon_c18
                )
                Spacer20()

                listOfRowItems.forEachIndexed { index, item ->
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // Every row icon is fixed at 20 by 20 dp and tinted with the item's own
                        // colour.
                        ImageByUrl(
                            url = item.icon.imageUrl,
                            modifier = Modifier
                                .height(20.dp)
                                .width(20.dp),
                            tintColor = item.icon.tintColor
                        )

                        Spacer(modifier = Modifier.width(12.dp))

                        Text(
                            text = item.text,
                            style = WUTypography.h5_a,
                            color = LocalAmbientDalbeVanColors.current.textOrIcon_c5
                        )
                    }

                    // The spacer goes only between rows, so three rows get two spacers. An empty
                    // list draws no rows and no spacers.
                    if (index != listOfRowItems.lastIndex) {
                        Spacer12()
                    }
                }
            }
        }
    }
}
