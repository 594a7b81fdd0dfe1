/*
 * Holds an error reply as a type string plus a Data record with an id, a code, an interaction
 * flag, and display content.
 */
package com.dalbevan.app2.models.domain

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class ErrorResponse(
    // Common
    val type: String,
    val data: Data
) {
    /**
     * Headline, image, copy text and buttons make up the detailed content shown for the error.
     */
    data class Data(
        val id: String,
        val code: String,
        val requiredUserInteraction: Boolean,
        //Detailed Info
        val headline: String,
        val image: ImageSubModel,
        val copy: String,
        val buttons: List<ButtonSubModel>
    )
}
