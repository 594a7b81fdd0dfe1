/*
 * Holds the legs of a multi-leg search, starting with one empty leg.
 */
package com.dalbevan.app2.screens.loggedin.fly

class MultiLegViewState {
    var legs = mutableListOf(OneWayViewState())
}
