package com.dalbevan.app2

/**
 * Only stores both parent components and declares no methods of its own.
 */
public class ActivityCBuilder {
  private val singletonCImpl: SingletonCImpl

  private val activityRetainedCImpl: ActivityRetainedCImpl

  public constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
  }
}
