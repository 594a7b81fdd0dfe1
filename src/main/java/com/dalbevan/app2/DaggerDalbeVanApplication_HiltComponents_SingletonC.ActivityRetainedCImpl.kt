/*
 * The retained component that sits between the singleton and activity components. It creates
 * ActivityCBuilders that share both itself and the singleton parent, and it exposes one
 * ActivityRetainedLifecycle, built on first request.
 */
package com.dalbevan.app2

import com.dalbevan.app2.DaggerDalbeVanApplication_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

public class ActivityRetainedCImpl : `DalbeVanApplication_HiltComponents$ActivityRetainedC` {
  private val singletonCImpl: SingletonCImpl

  /**
   * Handed to each ActivityCBuilder so all activity components from this instance share one
   * retained parent.
   */
  private val activityRetainedCImpl: ActivityRetainedCImpl = this

  /**
   * DoubleCheck memoizes the SwitchingProvider, so the lifecycle factory runs at most once per
   * component and every later get() returns that same object.
   */
  private val lifecycleProvider: Provider<ActivityRetainedLifecycle> =
      DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>())

  public constructor(singletonCImpl: SingletonCImpl) {
    this.singletonCImpl = singletonCImpl
  }

  public override fun activityComponentBuilder(): ActivityCBuilder =
      ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

  public override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
      lifecycleProvider.get()

  private class SwitchingProvider<T> : Provider<T> {
    public override fun `get`(): T {
      // An unchecked cast. This private provider is created only for ActivityRetainedLifecycle, so
      // T always matches.
      return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() as T
    }
  }
}
