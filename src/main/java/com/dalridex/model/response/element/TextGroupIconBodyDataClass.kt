/*
 * Holds an id, type, image and title text view, the same fields as TextGroupIconBodyDTO's payload
 * minus the body text view, and implements neither Element nor Data.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.TextViewSubModel

data class TextGroupIconBodyDataClass(

    val id           : String                = "",
    val type         : String                = "",
    val image        : ImageSubModel         = ImageSubModel(),
    val titleTextView: TextViewSubModel      = TextViewSubModel()

)
