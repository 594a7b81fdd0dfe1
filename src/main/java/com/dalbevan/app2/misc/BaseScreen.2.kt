package com.dalbevan.app2.misc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.dalbevan.app.app.R
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * Each lambda captures nothing, so one shared instance is reused wherever it is passed.
 */
internal object `ComposableSingletons$BaseScreenKt` {

    /**
     * Empty row content: this slot draws nothing.
     */
    internal val lambda_1 = composableLambdaInstance(
        204964277,
        false,
    ) { _: RowScope, _: Composer?, _: Int ->
    }

    internal val lambda_2 = composableLambdaInstance(
        -758805429,
        false,
    ) { _: Composer?, _: Int -> }

    // Full-screen centered loading spinner
    internal val lambda_3 = composableLambdaInstance(
        1385928459,
        false,
    ) { composer: Composer?, changed: Int ->
        if (changed and 0b1011 != 0b0010 || composer!!.skipping.not()) {
            // Runs when the change mask flags a change or the composer cannot skip. The column
            // fills the screen and centers the spinner on both axes.
            Column(
                Modifier.fillMaxSize(),
                Arrangement.Center,
                Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
            }
        } else {
            // composer is non-null here, because reaching this branch required composer!! to
            // succeed.
            composer.skipToGroupEnd()
        }
    }

    /**
     * The indicator sits below the status bar and grows as it is pulled. It uses the caller's
     * trigger distance.
     */
    internal val lambda_4 = composableLambdaInstance(
        404034633,
        false,
    ) { state: SwipeRefreshState, distance: Dp, composer: Composer?, _: Int ->
        SwipeRefreshIndicator(
            state = state,
            modifier = Modifier
                .statusBarsPadding(),
            scale = true,
            contentColor = LocalAmbientDalbeVanColors.current.textOrIcon,
            refreshTriggerDistance = distance,
        )
    }

    internal val lambda_5 = composableLambdaInstance(
        -986470340,
        false,
    ) { composer: Composer?, changed: Int ->
        if (changed and 0b1011 != 0b0010 || composer!!.skipping.not()) {
            // This text is the icon's content description for accessibility services.
            Icon(
                painterResource(R.drawable.ic_wu_close_page),
                "Close Page Icon",
                tint = LocalAmbientDalbeVanColors.current.textOrIcon,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
