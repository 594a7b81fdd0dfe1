/*
 * A chained builder that creates an ActivityRetainedCImpl under the singleton component.
 */
package com.dalbevan.app2

import com.dalbevan.app2.DaggerDalbeVanApplication_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions

/**
 * Builds one activity-retained component per retained activity scope; the holder must be set
 * before build().
 */
public class ActivityRetainedCBuilder : ActivityRetainedComponentBuilder {
  private val singletonCImpl: SingletonCImpl

  private var savedStateHandleHolder: SavedStateHandleHolder? = null

  public constructor(singletonCImpl: SingletonCImpl) {
    this.singletonCImpl = singletonCImpl
  }

  public override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
      ActivityRetainedCBuilder {
    // Rejects null at once, so build() can fail only when this setter was skipped.
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
    return this
  }

  public override fun build(): ActivityRetainedComponent {
    // Throws IllegalStateException when savedStateHandleHolder() was not called first. The new
    // component receives only singletonCImpl.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
    return ActivityRetainedCImpl(singletonCImpl)
  }
}
