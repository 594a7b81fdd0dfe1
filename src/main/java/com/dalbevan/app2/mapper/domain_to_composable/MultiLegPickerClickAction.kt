/*
 * Passes the clicked text unchanged to the fly screen view model as a screen-level event. A click
 * throws if the view model is null.
 */
package com.dalbevan.app2.mapper.domain_to_composable

import com.dalbevan.app2.screens.loggedin.fly.FlyScreenViewModel

class MultiLegPickerClickAction(private val flyScreenVM: FlyScreenViewModel?): (String)->Unit {
	override fun invoke(text: String) {
		flyScreenVM!!.screenLevelActionEvent(text, null)
	}
}
