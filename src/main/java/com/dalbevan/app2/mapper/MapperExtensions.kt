package com.dalbevan.app2.mapper

import com.dalbevan.app2.models.domain.ErrorResponse
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

/**
 * A null response or any missing field falls back to a default (empty string, false,
 * ImageSubModel(0), empty list), so mapping never yields null.
 */
fun com.dalridex.model.response.ErrorResponse?.mapToDomain() = ErrorResponse(
    type = this?.data?.type ?: "",
    data = ErrorResponse.Data(
        id = this?.data?.data?.id ?: "",
        code = this?.data?.data?.code ?: "",
        requiredUserInteraction = this?.data?.data?.requiredUserInteraction ?: false,
        headline = this?.data?.data?.headline ?: "",
        image = (this?.data?.data?.image?.mapToDomain() ?: ImageSubModel(0)),
        copy = this?.data?.data?.copy ?: "",
        buttons = this?.data?.data?.buttons?.mapToDomain() ?: listOf()
    )
)
