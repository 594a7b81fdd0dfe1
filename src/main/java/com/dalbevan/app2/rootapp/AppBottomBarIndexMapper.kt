/*
 * Casts the value to Number and truncates it to an Int, so a non-numeric value throws
 * ClassCastException.
 */
package com.dalbevan.app2.rootapp

object AppBottomBarIndexMapper : Function1<Any, Int> {
    override fun invoke(value: Any): Int {
        val index = (value as Number).toInt()
        return index
    }
}
