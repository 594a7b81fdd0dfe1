package com.dalbevan.electra.composables.bottomsheets

//No-op save action for the saved airports group
internal object AirportListContainerNoOpFirst : Function1<String, Unit> {
    /**
     * Ignores its String argument, so a save tap in this group does nothing.
     */
    override fun invoke(p1: String) {
    }

}
