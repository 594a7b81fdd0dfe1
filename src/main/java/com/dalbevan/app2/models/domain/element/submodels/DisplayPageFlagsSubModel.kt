/*
 * Holds one immutable boolean flag used for page display.
 */
package com.dalbevan.app2.models.domain.element.submodels

data class DisplayPageFlagsSubModel(
    val hasConfirmedContactDetails: Boolean,
)
