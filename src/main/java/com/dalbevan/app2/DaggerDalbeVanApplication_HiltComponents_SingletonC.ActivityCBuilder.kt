/*
 * A chained builder that creates an ActivityCImpl and passes it the singleton and
 * activity-retained components it was given.
 */
package com.dalbevan.app2

import android.app.Activity
import com.dalbevan.app2.DaggerDalbeVanApplication_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions

/**
 * Stores both parent components and builds one activity component per activity; the activity must
 * be set before build().
 */
public class ActivityCBuilder : ActivityComponentBuilder {
  private val singletonCImpl: SingletonCImpl

  private val activityRetainedCImpl: ActivityRetainedCImpl

  private var activity: Activity? = null

  public constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
  }

  public override fun activity(activity: Activity): ActivityCBuilder {
    // checkNotNull throws on null, so once this returns the builder holds a non-null activity.
    this.activity = Preconditions.checkNotNull(activity)
    return this
  }

  public override fun build(): ActivityComponent {
    // Throws IllegalStateException if activity() was not called. The activity is only checked; the
    // new component receives the two parents alone.
    Preconditions.checkBuilderRequirement(activity, Activity::class.java)
    return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
  }
}
