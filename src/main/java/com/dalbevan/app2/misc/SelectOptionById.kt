/*
 * Makes one option of a three-option picker card selected and clears all the others, working on
 * the matching card held in the view model's home state.
 */
package com.dalbevan.app2.misc

import com.dalbevan.app2.models.domain.element.CardThreeOptionPicker
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import kotlin.jvm.internal.Ref

class SelectOptionById(
    private val homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    private val pageStructure : Element
) : (String) -> Unit {

    override fun invoke(id: String) {
            homeScreenViewModel.element?.homeState?.progProfilingThreeOptionPickerCards?.firstOrNull{
                it.id.value == (pageStructure as CardThreeOptionPicker).data.id
            }?.also { card ->
                card.listOfOptions?.forEach {  item->
                    item.isSelected.value = item.id == id
                }
            }
    }

}
