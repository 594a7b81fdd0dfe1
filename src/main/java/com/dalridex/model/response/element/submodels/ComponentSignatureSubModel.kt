/*
 * Describes a component by a type string plus nested id and payload key data.
 */
package com.dalridex.model.response.element.submodels

data class ComponentSignatureSubModel(
    val type: String = "",
    val data: Data = Data()
) {
    data class Data(
            val id: String = "",
            val payloadKey: String = ""
    )
}
