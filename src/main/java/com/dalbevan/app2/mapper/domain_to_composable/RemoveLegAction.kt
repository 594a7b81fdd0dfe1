/*
 * Removes one flight leg: it first reports "removeleg_<index>" to the view model and then deletes
 * that leg from the multi-leg form.
 */
package com.dalbevan.app2.mapper.domain_to_composable

import com.dalbevan.app2.models.domain.element.SubPageFlightSearch
import com.dalbevan.app2.screens.loggedin.fly.FlyScreenViewModel

class RemoveLegAction(
	private val index: Int,
	private val pageStructure: SubPageFlightSearch,
	private val flyScreenVM: FlyScreenViewModel?
): () -> Unit {
	override fun invoke() {
		flyScreenVM!!.screenLevelActionEvent("removeleg_${index}", null)
		// The view model is told before the list shrinks, so it still sees the old leg. An index
		// outside the list throws.
		pageStructure.data.multiLegFlightSearchForm!!.data!!.flightLegViewData.removeAt(
			index
		)
	}
}
