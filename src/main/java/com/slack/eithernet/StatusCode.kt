/*
 * Declares StatusCode, a memberless annotation kept at runtime so reflection can read it.
 */
package com.slack.eithernet

@Retention(value = AnnotationRetention.RUNTIME)
public annotation class StatusCode
