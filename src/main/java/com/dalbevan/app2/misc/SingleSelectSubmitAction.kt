/*
 * Hides the single-select card, writes the question and the chosen answer into the
 * question-and-answer object already in home state, and then asks the view model to submit it.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.MutableState
import com.dalbevan.app2.models.domain.element.CardHeadlineSearchSelectCTADismissSingleSelect
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import kotlin.jvm.internal.Ref

class SingleSelectSubmitAction(
    val homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    val pageStructure: Element,
    val isVisibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isVisibleState.value = false
        // If progressiveProfilingQuestionAndAnswer is null, the safe calls stop here and neither
        // field is set.
        homeScreenViewModel.element?.homeState?.progressiveProfilingQuestionAndAnswer?.question =
            (pageStructure as CardHeadlineSearchSelectCTADismissSingleSelect).data.button.action.outboundPayloadKeys.firstOrNull {
                it.key == "question"
            }?.value.toString()
        // Uses the first selected item of the card whose id matches pageStructure. The list always
        // holds exactly one entry, and it falls back to an empty id when there is no matching card
        // or no selection.
        homeScreenViewModel.element?.homeState?.progressiveProfilingQuestionAndAnswer?.answers =
            listOf(homeScreenViewModel.element?.homeState?.progProfilingSingleSelectCards?.firstOrNull {
                it.id.value == (pageStructure as CardHeadlineSearchSelectCTADismissSingleSelect).data.id
            }?.listOfItemsToShow?.firstOrNull { it.isSelected.value }?.id ?: "")

        homeScreenViewModel.element?.submitProgressiveProfilingQuestionAndAnswer()
    }
}
