/*
 * Models a header element: a type string plus a payload with a title, an optional subtitle,
 * optional side buttons and an optional nested element.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel

data class HeaderView (
    override val type : String,
    val data : ThisElementData
) : Element {
    data class ThisElementData (
        val id         : String,
        val title      : String,
        val subtitle   : String?,
        val styleType  : String?,
        val leftButton : ButtonSubModel?,
        val rightButton: ButtonSubModel?,
        val embeddedView : Element?,
        val keys       : List<String>
    )
}
