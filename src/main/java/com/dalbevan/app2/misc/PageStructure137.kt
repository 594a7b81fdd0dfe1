/*
 * A callback that takes the scheduled date text and ignores it.
 */
package com.dalbevan.app2.misc

object PageStructure137: (String) -> Unit {
    override fun invoke(scheduledDateText: String) {
        Unit
    }
}
