package com.dalbevan.electra.composables.bottomsheets

//No-op delete action for the recently used airports group
internal object AirportListContainerNoOpSecond : Function1<String, Unit> {
    /**
     * Ignores its String argument, so a delete tap on a recent row does nothing.
     */
    override fun invoke(p1: String) {
    }

}
