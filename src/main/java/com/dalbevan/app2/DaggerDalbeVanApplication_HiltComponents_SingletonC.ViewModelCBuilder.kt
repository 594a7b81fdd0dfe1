/*
 * A chained builder for a per-ViewModel component. Hilt must call both savedStateHandle() and
 * viewModelLifecycle() before build(), which then creates a ViewModelCImpl from the two parents
 * and the handle.
 */
package com.dalbevan.app2

import com.dalbevan.app2.DaggerDalbeVanApplication_HiltComponents_SingletonC.SingletonCImpl
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions

public class ViewModelCBuilder : ViewModelComponentBuilder {
  private val singletonCImpl: SingletonCImpl

  private val activityRetainedCImpl: ActivityRetainedCImpl

  /**
   * Stays null until savedStateHandle() runs; build() refuses to proceed without it.
   */
  private var savedStateHandle: SavedStateHandle? = null

  private var viewModelLifecycle: ViewModelLifecycle? = null

  public constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
  }

  public override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
    // Null is rejected here, when the value is set, rather than later in build().
    this.savedStateHandle = Preconditions.checkNotNull(handle)
    return this
  }

  public override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder
      {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
    return this
  }

  public override fun build(): ViewModelComponent {
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
    // Both setters must have run; a missing value throws IllegalStateException naming its type.
    // The lifecycle is checked but not passed to ViewModelCImpl.
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
    // The !! cannot fail here, because the requirement check above has already thrown for a null
    // handle.
    return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!)
  }
}
