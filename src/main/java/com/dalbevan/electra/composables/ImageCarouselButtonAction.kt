/*
 * Wraps a click callback so callers can invoke it like a function.
 */
package com.dalbevan.electra.composables

class ImageCarouselButtonAction(val buttonAction: () -> Unit) {
    operator fun invoke() {
        buttonAction()
    }
}
