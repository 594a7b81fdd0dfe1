/**
 * The app module's build constants, in the form the Android build generates them (this build has no
 * Android Gradle plugin to do it): the beta flavor of a debug build.
 */
package com.dalbevan.app.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.dalbevan.app.app";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "beta";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.9";
}
