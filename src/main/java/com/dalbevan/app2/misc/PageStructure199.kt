/*
 * A no-argument callback whose invoke returns without doing anything.
 */
package com.dalbevan.app2.misc

object PageStructure199 : () -> Unit {

    override fun invoke() {
        Unit
    }
}
