/*
 * Carries a modal's header, body text and optional list of buttons.
 */
package com.dalbevan.app2.screens.loggedout

import com.dalbevan.electra.composables.ButtonViewModel

class ModalError(
    val header: String,
    val body: String,
    val listOfButtons: List<ButtonViewModel>?
)
