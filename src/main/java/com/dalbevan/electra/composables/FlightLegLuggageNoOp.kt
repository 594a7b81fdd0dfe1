/*
 * A shared callback that does nothing, for places that require a handler.
 */
package com.dalbevan.electra.composables

object FlightLegLuggageNoOp: () -> Unit {

    override fun invoke() { }
}
