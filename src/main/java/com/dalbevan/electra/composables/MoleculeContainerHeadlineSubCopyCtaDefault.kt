package com.dalbevan.electra.composables

/**
 * Singleton no-op callback that can be passed wherever a no-argument action is required.
 */
object MoleculeContainerHeadlineSubCopyCtaDefault : () -> Unit {
    override fun invoke() {

    }
}
