/*
 * Composable function object that renders the icon described by a string pair through ImageByUrl
 * at a fixed 14 by 14 dp. Holding the pair as a field lets it be passed wherever a composable
 * lambda slot is expected.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MoleculeCardThreeOptionPickerDismissibleIcon(
    private val dismissibleIconImage: Pair<String, String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // First is the image URL, second is the tint color
        val (dismissibleIconString, dismissibleIconColor) = dismissibleIconImage
        ImageByUrl(
            dismissibleIconString,
            Modifier.height(14.dp).width(14.dp),
            tintColor = dismissibleIconColor
        )
    }
}
