/*
 * Adapts a plain composable lambda to a slot that receives a BoxScope. The scope argument is
 * ignored and the wrapped content is just invoked.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

class MoleculeCarouselLikeDislikeSwipeableCardContent(
    private val cardItem: @Composable () -> Unit
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        cardItem.invoke()
    }
}
