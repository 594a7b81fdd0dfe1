/*
 * Hides the number-picker card, then submits a progressive-profiling answer through the view
 * model. It first replaces the stored question-and-answer object, so the submit call reads the new
 * one.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.MutableState
import com.dalbevan.app2.models.domain.element.CardNumberPicker
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import com.dalbevan.app2.screens.loggedin.home.QuestionAndAnswer
import kotlin.jvm.internal.Ref

class NumberPickerSubmitAction(
    val homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    val pageStructure: Element,
    val isVisibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isVisibleState.value = false
        // The question comes from the payload entry keyed "question". If that entry is absent,
        // toString on null gives the text "null". The answer list is left empty.
        homeScreenViewModel.element?.homeState?.progressiveProfilingQuestionAndAnswer =
            QuestionAndAnswer(
                (pageStructure as CardNumberPicker).data.button.action.outboundPayloadKeys.firstOrNull {
                    it.key == "question"
                }?.value.toString(), listOf()
            )

        homeScreenViewModel.element?.submitProgressiveProfilingQuestionAndAnswer()
    }
}
