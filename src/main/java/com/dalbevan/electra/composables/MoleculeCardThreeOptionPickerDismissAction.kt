/*
 * Function object that forwards each invoke straight to the wrapped callback.
 */
package com.dalbevan.electra.composables

class MoleculeCardThreeOptionPickerDismissAction(
    private val dismissibleAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dismissibleAction.invoke()
    }
}
