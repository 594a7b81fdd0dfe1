/*
 * Submits the answers chosen in a multi-select profiling card. It hides the card, fills the view
 * model's question-and-answer holder with the question from the button's outbound payload and with
 * the given list of strings, then asks the view model to submit.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.MutableState
import com.dalbevan.app2.models.domain.element.CardHeadlineSearchSelectCTADismissMultiSelect
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class MultiSelectSubmitAction(
    val homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    val pageStructure: Element,
    val isVisible: MutableState<Boolean>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?) {
        val listOfAnswers = p1 as List<String>
        isVisible.value = false
        // When no payload key is named "question", the safe call yields null and toString() stores
        // the text "null".
        homeScreenViewModel.element?.homeState?.progressiveProfilingQuestionAndAnswer?.question =
            (pageStructure as CardHeadlineSearchSelectCTADismissMultiSelect).data.button
                .action
                .outboundPayloadKeys
                .find { it.key == "question" }?.value.toString()
        homeScreenViewModel.element?.homeState?.progressiveProfilingQuestionAndAnswer?.answers = listOfAnswers
        // Runs after both fields are set; it is skipped if the view model is null.
        homeScreenViewModel.element?.submitProgressiveProfilingQuestionAndAnswer()
    }
}
