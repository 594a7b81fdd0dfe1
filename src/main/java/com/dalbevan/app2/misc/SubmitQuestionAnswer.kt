/*
 * Hides the three-option picker card, replaces the pending progressive-profiling
 * question-and-answer with the card's question and no answers, then submits it through the view
 * model.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.MutableState
import com.dalbevan.app2.models.domain.element.CardThreeOptionPicker
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import com.dalbevan.app2.screens.loggedin.home.QuestionAndAnswer
import kotlin.jvm.internal.Ref

class SubmitQuestionAnswer(
    private val homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    private val pageStructure : Element,
    private val isVisible: MutableState<Boolean>
    ) : () -> Unit {

    override fun invoke() {
            isVisible.value = false
            // A fresh QuestionAndAnswer replaces any earlier one; a missing "question" key turns
            // into the text "null" through toString.
            homeScreenViewModel.element?.homeState?.progressiveProfilingQuestionAndAnswer = QuestionAndAnswer(
                (pageStructure as CardThreeOptionPicker).data.button.action.outboundPayloadKeys.firstOrNull { it.key == "question" }?.value.toString(),
                emptyList()
            )
            homeScreenViewModel.element?.submitProgressiveProfilingQuestionAndAnswer()

    }

}
