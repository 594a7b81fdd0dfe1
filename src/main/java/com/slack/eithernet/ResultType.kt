package com.slack.eithernet

/** Added by [ApiResultConverterFactory] to carry the error type on to the next converter. */
@Retention(value = AnnotationRetention.RUNTIME)
public annotation class ResultType
