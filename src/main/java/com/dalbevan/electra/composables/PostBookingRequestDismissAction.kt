/*
 * Runs the dismiss button's optional action when invoked; with no action set, nothing happens.
 */
package com.dalbevan.electra.composables

internal class PostBookingRequestDismissAction(
    val postSubmissionDismissable: ButtonViewModel
): () -> Unit {
    override fun invoke() = postSubmissionDismissable.buttonAction?.invoke() ?: Unit
}
