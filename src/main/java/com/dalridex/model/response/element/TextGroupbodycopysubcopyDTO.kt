/*
 * Models a typed response element whose nested data holds text fields and keys, all defaulting to
 * empty.
 */
package com.dalridex.model.response.element

data class TextGroupbodycopysubcopyDTO(
    override val type: String = "",
    override val data: ThisElementData = ThisElementData()
) : Element {
    data class ThisElementData(
        val id: String = "",
        val headline: String = "",
        val copy: String = "",
        val alignmentState: String = "",
        override val keys: List<String> = listOf()
    )  : Data
}
