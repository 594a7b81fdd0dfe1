/*
 * Holds shared composable pieces for the airport search bottom sheet, kept as object fields so
 * each is built once and reused on every recomposition. The eight fields form two identical sets
 * of four: a snackbar host, the card snackbar it shows, a close-page icon, and a loading spinner.
 * Each host draws its snackbars with the card lambda declared just before it. The card lambda is
 * looked up only when the host composes, not when the object is built.
 */
package com.dalbevan.app2.screens.loggedin.searchairport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.dalbevan.app.app.R
import com.dalbevan.electra.composables.CardSnackBar
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * Each field wraps its content with composableLambdaInstance, so callers get one stable lambda
 * object instead of a fresh closure on each composition.
 */
object ComposableSingletonsSearchAirportBottomSheetKt {
    @JvmField
    val lambda_1 = composableLambdaInstance(840103042, false,
        @Composable { data: SnackbarData ->
            CardSnackBar(
                // Pads the snackbar above the navigation bar
                modifier = Modifier.composed {
                    // Start, end and bottom insets are applied and top is not, so a 48dp
                    // navigation bar yields 48dp of bottom padding and zero top padding.
                    val navigatePadding = rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.navigationBars,
                        applyStart = true,
                        applyTop = false,
                        applyEnd = true,
                        applyBottom = true,
                    )
                    // The insets are read inside composed because rememberInsetsPaddingValues must
                    // run in composition, and a plain modifier chain cannot call it.
                    padding(navigatePadding)
                },
                snackbarData = data,
            )

        })

    /**
     * This host renders each SnackbarData through lambda_1, so changing the card appearance means
     * editing lambda_1.
     */
    @JvmField
    val lambda_2 = composableLambdaInstance(1779683125, false,
        @Composable { state: SnackbarHostState ->
            SnackbarHost(
                hostState = state,
                snackbar = lambda_1 as @Composable (SnackbarData) -> Unit,
            )
        })

    /**
     * The tint is read from LocalAmbientDalbeVanColors on each composition, so the icon follows
     * whatever theme colours are provided above it.
     */
    @JvmField
    val lambda_3 = composableLambdaInstance(-580002214, false,
        @Composable {
            val color = LocalAmbientDalbeVanColors.current.textOrIcon_c2
            Icon(
                painter = painterResource(id = R.drawable.ic_wu_close_page),
                contentDescription = "Close Page Icon",
                tint = color,
            )
        })

    @JvmField
    val lambda_4 = composableLambdaInstance(399512942, false,
        @Composable {
            // The spinner is centred both ways in a column that is full width and half the
            // available height, so a 800dp maximum height gives a 400dp column with the spinner
            // 200dp down.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
            }
        })

    /**
     * This is the same padded card snackbar as lambda_1, used by the second host.
     */
    @JvmField
    val lambda_5 = composableLambdaInstance(-593218462, false,
        @Composable { data: SnackbarData ->
            CardSnackBar(
                // Pads the snackbar above the navigation bar
                modifier = Modifier.composed {
                    val navigatePadding = rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.navigationBars,
                        applyStart = true,
                        applyTop = false,
                        applyEnd = true,
                        applyBottom = true,
                    )
                    padding(navigatePadding)
                },
                snackbarData = data,
            )
        })

    /**
     * This host pairs with lambda_5 exactly as lambda_2 pairs with lambda_1.
     */
    @JvmField
    val lambda_6 = composableLambdaInstance(511868309, false,
        @Composable { state: SnackbarHostState ->
            SnackbarHost(
                hostState = state,
                snackbar = lambda_5 as @Composable (SnackbarData) -> Unit,
            )
        })

    /**
     * This is the same tinted close icon as lambda_3.
     */
    @JvmField
    val lambda_7 = composableLambdaInstance(709259834, false,
        @Composable {
            val color = LocalAmbientDalbeVanColors.current.textOrIcon_c2
            Icon(
                painter = painterResource(id = R.drawable.ic_wu_close_page),
                contentDescription = "Close Page Icon",
                tint = color,
            )
        })

    /**
     * This is the same half-height loading layout as lambda_4.
     */
    @JvmField
    val lambda_8 = composableLambdaInstance(1808727886, false,
        @Composable {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
            }
        })
}
