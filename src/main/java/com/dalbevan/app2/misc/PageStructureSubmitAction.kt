/*
 * Submits a number-picker card's answer. It hides the card, stores the card's question and picked
 * number in the home state, then asks the view model to submit them. If the shared view model
 * reference holds null, only the hiding happens. The String argument is not read.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.MutableState
import com.dalbevan.app2.models.domain.element.CardNumberPicker
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import com.dalbevan.app2.screens.loggedin.home.QuestionAndAnswer
import kotlin.jvm.internal.Ref

class PageStructureSubmitAction(
    private var homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    private var pageStructure: Element,
    private val isVisible: MutableState<Boolean>
): Function1<String, Unit> {
    override fun invoke(it: String) {
        isVisible.value = false
        homeScreenViewModel.element?.homeState?.apply {
            // pageStructure must be a CardNumberPicker, or the casts throw. If there is no
            // question key, toString on the null value gives the text "null". If no card id
            // matches, the answer is an empty string.
            progressiveProfilingQuestionAndAnswer = QuestionAndAnswer(
               question =
                    (pageStructure as CardNumberPicker).data.button
                        .action.outboundPayloadKeys.firstOrNull { it.key == "question" }?.value.toString(),
                answers = listOf(
                    homeScreenViewModel.element?.homeState?.progProfilingNumberPickerCards?.let { list ->
                        list.firstOrNull { card -> card.id.value == (pageStructure as CardNumberPicker).data.id }
                    }?.let { filteredCard ->
                        filteredCard.currentNumberValue.value.toString()
                    } ?: "", ),
            )
        }
        // This runs after the state is assigned, so the submission sees this answer.
        homeScreenViewModel.element?.submitProgressiveProfilingQuestionAndAnswer()
    }

}
