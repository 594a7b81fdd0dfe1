/*
 * A callback that takes the user name string and ignores it.
 */
package com.dalbevan.app2.misc

object PageStructure188Lambda1 : (String) -> Unit {
    override fun invoke(userName: String) {
        Unit
    }
}
