/*
 * Read-only element model: the Element type string plus nested data with id, title, subtitle, one
 * button and keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel

data class ListItemProfile(
    override val type: String,
    val data: ThisElementData,
) : Element {

    data class ThisElementData(
        val id: String,
        val title: String,
        val subtitle: String,
        val button: ButtonSubModel,
        val keys: List<String>,
    )
}
