/*
 * A callback that takes the passWord string and ignores it.
 */
package com.dalbevan.app2.misc

object PageStructure193 : (String) -> Unit
{
    override fun invoke(passWord: String) {
        Unit
    }
}
