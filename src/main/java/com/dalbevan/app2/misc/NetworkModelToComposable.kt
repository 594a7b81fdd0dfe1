package com.dalbevan.app2.misc

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.navigationBarsPadding
import com.dalbevan.electra.composables.CardSnackBar
import com.dalbevan.electra.composables.SectionIconAndTextAndPageContent
import com.dalbevan.electra.composables.SegmentIconAndText

internal object `ComposableSingletons$NetworkModelToComposableKt` {

    /**
     * Selection is written into the content's state before drawing, so the segment shows the
     * current selected flag.
     */
    internal val lambda_1 = composableLambdaInstance(
        2006371893,
        false,
    ) { content: SectionIconAndTextAndPageContent, selected: Boolean, _: Composer?, _: Int ->
        content.isSelected.value = selected
        SegmentIconAndText(content)
    }

    /**
     * Bare spinner with no wrapping layout. The caller's slot decides where it is placed.
     */
    internal val lambda_2 = composableLambdaInstance(
        1694021286,
        false,
    ) { _: Composer?, _: Int ->
        CircularProgressIndicator()
    }
    internal val lambda_3 = composableLambdaInstance(
        674278443,
        false,
    ) { _: Composer?, _: Int ->
        CircularProgressIndicator()
    }

    /**
     * The padding keeps the snackbar card clear of the navigation bar.
     */
    internal val lambda_4 = composableLambdaInstance(
        1458486370,
        false,
    ) { snackbarData: SnackbarData, _: Composer?, _: Int ->
        CardSnackBar(
            modifier = Modifier.navigationBarsPadding(),
            snackbarData = snackbarData,
        )
    }

    /**
     * Same as lambda_1: selection is stored into content before SegmentIconAndText reads it.
     */
    internal val lambda_5 = composableLambdaInstance(
        96717899,
        false,
    ) { content: SectionIconAndTextAndPageContent, selected: Boolean, _: Composer?, _: Int ->
        content.isSelected.value = selected
        SegmentIconAndText(content)
    }
}
