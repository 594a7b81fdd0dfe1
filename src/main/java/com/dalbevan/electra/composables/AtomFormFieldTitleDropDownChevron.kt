/*
 * Holds a shared open flag and draws a chevron in the ambient theme's text-or-icon color from it,
 * as a composable lambda.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

internal class AtomFormFieldTitleDropDownChevron(
    private val isOpen: MutableState<Boolean>,
) : @Composable () -> Unit {

    /**
     * Reading isOpen.value during composition makes the chevron redraw whenever the flag changes.
     */
    @Composable
    override fun invoke() = WUExpandableChevron(
        isOpen = isOpen.value,
        color = LocalAmbientDalbeVanColors.current.textOrIcon
    )
}
