/*
 * Runs the wrapped buttonAction callback whenever this function object is invoked.
 */
package com.dalbevan.electra.composables

class MoleculeSingleSelectCardButtonAction(
    private val buttonAction: () -> Unit,
) : () -> Unit {

    override operator fun invoke() {
        buttonAction()
    }
}
