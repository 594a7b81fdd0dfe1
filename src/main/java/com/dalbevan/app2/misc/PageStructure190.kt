/*
 * A callback that takes the otpString value and ignores it.
 */
package com.dalbevan.app2.misc

object PageStructure190 : (String) -> Unit  {
    override fun invoke(otpString: String) {
        Unit
    }
}
