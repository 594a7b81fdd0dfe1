/*
 * A callback that takes the password string and ignores it.
 */
package com.dalbevan.app2.misc

object PageStructure188Lambda2 : (String) -> Unit {
    override fun invoke(password: String) {
        Unit
    }
}
