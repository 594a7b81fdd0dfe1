/*
 * A shared callback that does nothing, reused through the single INSTANCE.
 */
package com.dalbevan.electra.composables

class MoleculeCardFlightDealLambda9 : () -> Unit {
  // Does nothing.
  override operator fun invoke() {
  }

  companion object {
    @JvmField
    val INSTANCE = MoleculeCardFlightDealLambda9()
  }
}
