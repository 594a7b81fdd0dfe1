/*
 * Hides the three-option picker card, then submits the card's question together with the id of
 * whichever option is currently selected in the view model's copy of that card.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.MutableState
import com.dalbevan.app2.models.domain.element.CardThreeOptionPicker
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import com.dalbevan.app2.screens.loggedin.home.QuestionAndAnswer
import kotlin.jvm.internal.Ref

class SubmitSelectedOptionAnswer(
    private val homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    private val pageStructure : Element,
    private val isVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isVisible.value = false
        val picker = pageStructure as CardThreeOptionPicker
        // The answer list has exactly one entry: the first selected option's id, or an empty
        // string when the card, its options or a selection is missing.
        homeScreenViewModel.element?.homeState?.progressiveProfilingQuestionAndAnswer = QuestionAndAnswer(
            picker.data.button.action.outboundPayloadKeys.firstOrNull{ it.key == "question" }?.value.toString(),
            listOf(homeScreenViewModel.element?.homeState?.progProfilingThreeOptionPickerCards?.firstOrNull{
                    it.id.value == picker.data.id
            }?.listOfOptions?.firstOrNull { it.isSelected.value}?.id ?: "" ))

        homeScreenViewModel.element?.submitProgressiveProfilingQuestionAndAnswer()
    }

}
