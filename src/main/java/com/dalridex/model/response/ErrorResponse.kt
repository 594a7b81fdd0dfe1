/*
 * Models an error reply: a message plus a typed payload whose inner record carries codes, a
 * user-interaction flag, display text, an image and buttons.
 */
package com.dalridex.model.response

import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel

class ErrorResponse(val message: String, val data: Data) {

    /**
     * Two nested classes are both named Data, so the inner type is written by its full path.
     */
    data class Data(val type: String = "", val data: ErrorResponse.Data.Data = ErrorResponse.Data.Data()) {

        data class Data(val id: String = "",
                        val code: String = "",
                        val requiredUserInteraction: Boolean = false,
                        val headline: String = "",
                        val image: ImageSubModel = ImageSubModel(),
                        val copy: String = "",
                        val buttons: List<ButtonSubModel> = listOf())
    }
}
