/*
 * Wraps a header label as a composable lambda that renders HeaderItem with text.
 */
package com.dalbevan.app2.mapper.domain_to_composable

import androidx.compose.runtime.Composable

data class HeaderItemContent(val text: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HeaderItem(text = text)
    }
}
