/*
 * Raises the current value of one number-picker card in the home screen state by one, and stops
 * once that value equals the card's maximum. As a () -> Unit it can be passed straight in as a
 * click callback.
 */
package com.dalbevan.app2.misc

import com.dalbevan.app2.models.domain.element.CardNumberPicker
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import kotlin.jvm.internal.Ref

class NumberPickerIncrementAction(
    val homeScreenViewModel: Ref.ObjectRef<HomeScreenViewModel>,
    val pageStructure: Element
) : () -> Unit {
    override fun invoke() {

        // If no card's id matches, both sides are null and the update is skipped. For example, a
        // current value of 2 with a maximum of 5 becomes 3, while a current value of 5 stays 5. A
        // null current value is replaced by the picker's defaultValue.
        if (
            homeScreenViewModel.element?.homeState?.progProfilingNumberPickerCards?.firstOrNull() {
                it.id.value == (pageStructure as CardNumberPicker).data.id }?.currentNumberValue?.value !=
            homeScreenViewModel.element?.homeState?.progProfilingNumberPickerCards?.firstOrNull() {
                it.id.value == (pageStructure as CardNumberPicker).data.id }?.maxNumberValue?.value) {

            homeScreenViewModel.element?.homeState?.progProfilingNumberPickerCards?.firstOrNull() {
            it.id.value == (pageStructure as CardNumberPicker).data.id }?.currentNumberValue?.value =
                homeScreenViewModel.element?.homeState?.progProfilingNumberPickerCards?.firstOrNull() {
                    it.id.value == (pageStructure as CardNumberPicker).data.id }?.currentNumberValue?.value?.plus(1)
                    ?:
                    (pageStructure as CardNumberPicker).data.numberPicker.defaultValue

        }
    }
}
