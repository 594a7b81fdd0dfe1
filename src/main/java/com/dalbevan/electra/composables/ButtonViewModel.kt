/*
 * Holds a button's text, selected text, icon, optional click action and style name.
 */
package com.dalbevan.electra.composables

data class ButtonViewModel(
    val buttonCTA: String = "",
    val selectedCTA: String = "",
    val buttonIconImage: ImageDataClass = ImageDataClass(),
    val buttonAction: (() -> Unit)? = null,
    val buttonStyleType: String = ""
)
