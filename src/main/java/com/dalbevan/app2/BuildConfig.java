/**
 * The app2 library module's build constants, in the form the Android build generates them (this build
 * has no Android Gradle plugin to do it); the same build as com.dalbevan.app.app.BuildConfig.
 */
package com.dalbevan.app2;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.dalbevan.app2";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "beta";
}
