/*
 * Single-select version of the search query handler. On each text change it writes the card id and
 * the query into the home state's single-select query pair, then copies the query into the
 * matching card's input field.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.MutableState
import com.dalbevan.app2.models.domain.element.CardHeadlineSearchSelectCTADismissSingleSelect
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow

class SingleSelectSearchQueryChange(
    val homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    val pageStructure: Element,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?) {
        val query: String = p1 as String
        // If the pair's second is not a MutableState, or its first is not a MutableStateFlow,
        // these casts throw.
        homeScreenViewModel.element?.homeState?.run { progressiveProfilingSingleSelectQueryAndCardId?.second as MutableState<String>? }?.value =
            (pageStructure as CardHeadlineSearchSelectCTADismissSingleSelect).data.id
        homeScreenViewModel.element?.homeState?.run { progressiveProfilingSingleSelectQueryAndCardId?.first as MutableStateFlow<String>? }?.value =
            query

        // If no card has this id, find returns null and this write is skipped, while the pair
        // above stays updated.
        homeScreenViewModel.element?.homeState?.run { progProfilingSingleSelectCards }?.find { it.id.value == (pageStructure as CardHeadlineSearchSelectCTADismissSingleSelect).data.id }
            ?.run { inputFieldValue }?.value = query // String
    }
}
