/*
 * Read-only element model that pairs the type string required by Element with one nested data
 * value holding a title, expanded-by-default flag, drop-down image, expanded body and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextViewSubModel

data class ListAccordionCTAHeadlineSubCopy(
    override val type: String,
    val data: ThisElementData,
) : Element {

    data class ThisElementData(
        val title: String,
        val isExpandedByDefault: Boolean,
        val dropDownImage: ImageSubModel,
        val expandedBody: TextViewSubModel,
        val keys: List<String>,
    )
}
