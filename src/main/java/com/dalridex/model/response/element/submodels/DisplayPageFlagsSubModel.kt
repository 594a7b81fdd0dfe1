/*
 * Holds page display flags, here only whether contact details were confirmed.
 */
package com.dalridex.model.response.element.submodels

data class DisplayPageFlagsSubModel(
    val hasConfirmedContactDetails: Boolean = false
)
