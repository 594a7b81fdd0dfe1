/*
 * Keeps composable lambdas in one object so callers reuse the same instances: an empty pager page,
 * a pass/fail icon picked by a Boolean, two cards filled with fixed sample values, and a
 * full-width column for animated content. Icon tints are read from LocalAmbientDalbeVanColors when
 * the lambda composes, so they follow whichever color provider surrounds the caller. The lambdas
 * share no state and need no call order.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.dalbevan.app.app.R
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

internal object ComposableSingletonsMolecules {
    /**
     * Ignores the page index and draws nothing for any page.
     */
    @OptIn(ExperimentalPagerApi::class)
    internal val lambda1: @Composable PagerScope.(Int) -> Unit = { _ ->
    }

    /**
     * True shows the check mark tinted textOrIcon_c12 and false shows the x mark tinted
     * textOrIcon_c13; both icons are 20 by 20 dp, so switching state keeps the same footprint.
     */
    internal val lambda2: @Composable (Boolean) -> Unit = { it: Boolean ->
        if (it) {
            Icon(
                painter = painterResource(id = R.drawable.ic_wu_check_mark),
                contentDescription = "Success icon",
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp),
                tint = LocalAmbientDalbeVanColors.current.textOrIcon_c12
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_wu_x_mark),
                contentDescription = "Fail icon",
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp),
                tint = LocalAmbientDalbeVanColors.current.textOrIcon_c13
            )
        }
    }

    internal val lambda3: @Composable () -> Unit = {
        MoleculeCardPriceRange(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            title = "Price Range",
            priceString = "Estimated",
            bookingFeeString = "$ 23,651 - $ 30,668"
        )
    }

    /**
     * Every argument is a literal, so this card always renders the same reservation, with its
     * image given as a URL wrapped in ImageDataClass.
     */
    internal val lambda4: @Composable () -> Unit = {
        MoleculeCardReservationDetails(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            tripTypeDescription = "ONE WAY",
            fromAirport = "KWER",
            fromAirportTitle = "Newark Liberty Intl. Airport, NJ",
            toAirport = "KSAN",
            toAirportTitle = "San Diego Intl Airport, CA",
            imageRes = ImageDataClass(
                imageUrl = "https://images.example/reference_image.png"
            ),
            legs = "6 Flights",
            ordinalDate = "Fri, Jul 29, 2022"
        )
    }

    /**
     * The AnimatedVisibilityScope receiver lets this serve as AnimatedVisibility content; children
     * stack from the top at the start edge across the full width.
     */
    internal val lambda5: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer20()
        }
    }
}
