package com.slack.eithernet

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit consults this factory for every response type; it only claims ApiResult returns and
 * lets the next converter decode the success body.
 */
internal object ApiResultConverterFactory : Converter.Factory() {

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit,
  ): Converter<ResponseBody, *>? {
    // Returning null hands the type back to Retrofit, which tries the remaining factories.
    if (getRawType(type) != ApiResult::class.java) return null

    // Throws ClassCastException if ApiResult is used raw, with no type arguments.
    val parameterizedType = type as ParameterizedType

    // The _success_ type that we're going to decode to.
    val successBodyType =
      parameterizedType.actualTypeArguments[0] // ApiResult<SuccessT, *>

    // The _errortype that we want to reference from our annotation.
    val errorType = parameterizedType.actualTypeArguments[1] // ApiResult<SuccessT, ErrorT>
    val errorAnnotation = errorType.createResultType()

    // New annotations need to include our custom ResultType annotation.
    val newAnnotations = annotations + errorAnnotation

    // nextResponseBodyConverter skips this factory, so the delegate cannot be this converter
    // again.
    val delegate =
      retrofit.nextResponseBodyConverter<Any>(this, successBodyType, newAnnotations)

    return ApiResultConverter(delegate)
  }

  class ApiResultConverter(
    @JvmField val delegate: Converter<ResponseBody, Any>,
  ) : Converter<ResponseBody, Any?> {

    override fun convert(value: ResponseBody): Any? {
      // A null from the delegate stays null and is not wrapped in Success.
      return delegate.convert(value)?.let {
        ApiResult.Success(it, emptyMap())
      }
    }
  }
}
