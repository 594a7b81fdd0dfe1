/*
 * Adapts the card-dismissed callback into a no-argument function object that calls it.
 */
package com.dalbevan.electra.composables

class SingleSelectCardDismissAction(
    val cardDismissed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        cardDismissed()
    }
}
