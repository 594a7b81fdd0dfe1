/*
 * Data-only Element model whose payload gives every field a default, so ThisElementData() builds
 * with empty strings, empty keys and default sub-models.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextViewSubModel

data class TextGroupIconBody(
    override val type: String,
    val data: ThisElementData
) : Element {
    /**
     * This type field is separate from the outer type, and nothing here keeps the two equal.
     */
    data class ThisElementData(
        val id: String = "",
        val type: String = "",
        val image: ImageSubModel = ImageSubModel(),
        val titleTextView: TextViewSubModel = TextViewSubModel(),
        val bodyTextView: TextViewSubModel = TextViewSubModel(),
        val keys: List<String> = emptyList()
    )
}
