/*
 * Read-only element model: the Element type string plus nested data with id, title, subtitle text
 * view, image, surface action and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ActionSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextViewSubModel

data class ListItemTitleIconBody(
    override val type: String,
    val data: ThisElementData,
) : Element {

    /**
     * As a data class, equals, hashCode and copy cover all six fields.
     */
    data class ThisElementData(
        val id: String,
        val title: String,
        val subtitleTextView: TextViewSubModel,
        val image: ImageSubModel,
        val surfaceAction: ActionSubModel,
        val keys: List<String>,
    )
}
