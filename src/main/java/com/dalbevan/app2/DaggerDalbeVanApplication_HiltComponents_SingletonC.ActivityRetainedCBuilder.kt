package com.dalbevan.app2

/**
 * Stores only the singleton component and declares no build method of its own.
 */
public class ActivityRetainedCBuilder {
  private val singletonCImpl: SingletonCImpl

  public constructor(singletonCImpl: SingletonCImpl) {
    this.singletonCImpl = singletonCImpl
  }
}
