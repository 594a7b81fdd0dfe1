/*
 * Renders one entry of the view model's terms list as full-width text with 16dp horizontal
 * padding, the theme's textOrIcon_c18 color and the h2_a style.
 */
package com.dalbevan.app2.screens.loggedout.signup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

@ExperimentalPagerApi
@Composable
internal fun PagerScope.SignUpTermItem(
    index: Int,
    pagerState: PagerState,
    viewModel: SignUpViewModel
) {
    val style = WUTypography.h2_a
    val textColor = LocalAmbientDalbeVanColors.current.textOrIcon_c18
    // Null leaves alignment to the Text default, and only the last term overrides it.
    var textAlign: TextAlign? = null

    // The last term is centered
    if (index == viewModel.state.terms.size - 1) {
        // For a list of 3 terms, only index 2 is centered.
        textAlign = TextAlign.Center
    }

    // Reading terms by index requires index to lie within the list's bounds.
    Text(
        text = viewModel.state.terms[index],
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = textColor,
        textAlign = textAlign,
        style = style
    )
}
