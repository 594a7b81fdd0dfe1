/*
 * Handles a text change in a multi-select search card. It stores this card's id and the new query
 * in the home state's shared query pair, then copies the query into the matching card's input
 * field. The argument must be a String, and each write is skipped when the view model or home
 * state is null.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.MutableState
import com.dalbevan.app2.models.domain.element.CardHeadlineSearchSelectCTADismissMultiSelect
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow

class MultiSelectSearchQueryChange(
    val homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    val pageStructure: Element,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?) {
        val query: String = p1 as String
        // The pair's second slot takes the card id and its first slot takes the query; a pair
        // holding other types makes these casts throw.
        homeScreenViewModel.element?.homeState?.run { progressiveProfilingMultiSelectQueryAndCardId?.second as MutableState<String>? }?.value =
            (pageStructure as CardHeadlineSearchSelectCTADismissMultiSelect).data.id

        homeScreenViewModel.element?.homeState?.run { progressiveProfilingMultiSelectQueryAndCardId?.first as MutableStateFlow<String>? }?.value =
            query

        // The card is matched by its id state value; with no match, only the input field write is
        // skipped.
        homeScreenViewModel.element?.homeState?.run { progProfilingMultiSelectCards }?.find { it.id.value == (pageStructure as CardHeadlineSearchSelectCTADismissMultiSelect).data.id }
            ?.run { inputFieldValue }?.value =
            query // String
    }
}
