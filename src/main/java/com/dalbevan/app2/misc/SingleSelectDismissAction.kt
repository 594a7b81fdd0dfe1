/*
 * Dismisses a single-select profiling card without an answer. It hides the card, records the
 * question from the button's outbound payload together with an empty answer list, and submits
 * through the view model. The steps follow the multi-select submit path, except that no answers
 * are passed.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.MutableState
import com.dalbevan.app2.models.domain.element.CardHeadlineSearchSelectCTADismissSingleSelect
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SingleSelectDismissAction(
    val homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    val pageStructure: Element,
    val isVisible: MutableState<Boolean>,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke() {
        isVisible.value = false
        homeScreenViewModel.element?.homeState?.progressiveProfilingQuestionAndAnswer?.question =
            (pageStructure as CardHeadlineSearchSelectCTADismissSingleSelect).data.button
                .action
                .outboundPayloadKeys
                .find { it.key == "question"  }?.value.toString()
        // An empty list is stored, so a dismissal submits the question with zero answers.
        homeScreenViewModel.element?.homeState?.progressiveProfilingQuestionAndAnswer?.answers = listOf()
        homeScreenViewModel.element?.submitProgressiveProfilingQuestionAndAnswer()
    }
}
