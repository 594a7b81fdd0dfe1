/*
 * Marks one item as selected in a single-select profiling card. It finds the card in the home
 * state whose id matches this card's data id, then updates each item's selection state.
 */
package com.dalbevan.app2.misc

import com.dalbevan.app2.models.domain.element.CardHeadlineSearchSelectCTADismissSingleSelect
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SingleSelectItemSelectAction(
    val homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    val pageStructure: Element,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?) {
        val itemId = p1 as String
        val itemsToShow = homeScreenViewModel.element?.homeState?.progProfilingSingleSelectCards?.find { it.id.value == (pageStructure as CardHeadlineSearchSelectCTADismissSingleSelect).data.id }?.listOfItemsToShow
        itemsToShow?.forEach {
            // Only the item whose id equals the argument becomes true and all others become false;
            // an unknown id clears every item.
            it.isSelected.value = it.id == itemId
        }
    }
}
