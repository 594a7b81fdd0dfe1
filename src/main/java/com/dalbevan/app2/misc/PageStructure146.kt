/*
 * A callback that receives a SectionIconAndTextAndPageContent value and ignores it.
 */
package com.dalbevan.app2.misc

import com.dalbevan.electra.composables.SectionIconAndTextAndPageContent

object PageStructure146 : (SectionIconAndTextAndPageContent) -> Unit {
    override fun invoke(noteToDropperText: SectionIconAndTextAndPageContent) {
        Unit
    }
}
