/*
 * Read-only element model: the Element type string plus nested data with an id, title, image,
 * button and a list of keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel

data class ListCTAIconHeadline(
    override val type: String,
    val data: ThisElementData,
) : Element {

    data class ThisElementData(
        val id: String,
        val title: String,
        val image: ImageSubModel,
        val button: ButtonSubModel,
        val keys: List<String>,
    )
}
