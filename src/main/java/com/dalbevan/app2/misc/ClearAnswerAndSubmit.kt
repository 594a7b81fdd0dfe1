/*
 * Hides the multi-select card, resets the view model's pending progressive-profiling question and
 * answers, then asks the view model to submit them.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.MutableState
import com.dalbevan.app2.models.domain.element.CardHeadlineSearchSelectCTADismissMultiSelect
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import kotlin.jvm.internal.Ref

class ClearAnswerAndSubmit(
    private val homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    private val pageStructure: Element,
    private val isVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isVisible.value = false
        // Mutates the existing question-and-answer object, so when it is null nothing is set but
        // the submit below still runs; without a "question" key, toString gives the text "null".
        homeScreenViewModel.element?.homeState?.progressiveProfilingQuestionAndAnswer?.question =
            (pageStructure as CardHeadlineSearchSelectCTADismissMultiSelect).data.button.action.outboundPayloadKeys.firstOrNull { it.key == "question" }?.value.toString()
        homeScreenViewModel.element?.homeState?.progressiveProfilingQuestionAndAnswer?.answers =
            emptyList()
        homeScreenViewModel.element?.submitProgressiveProfilingQuestionAndAnswer()
    }
}
