package com.dalbevan.electra.composables.bottomsheets

//No-op airport callback for the third airport group
internal object AirportListContainerNoOpThird : Function1<String, Unit> {
    /**
     * Ignores its String argument; passing it as a callback turns that action off.
     */
    override fun invoke(p1: String) {
    }
}
