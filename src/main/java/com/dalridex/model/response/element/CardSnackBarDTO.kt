package com.dalridex.model.response.element

/**
 * Snack bar card element with an id, copy text and mapping keys.
 * **/
data class CardSnackBarDTO(
    override val type: String = "",
    override val data: ThisElementData
) : Element {
    /**
     * The outer data has no default here, so it must always be supplied.
     */
    data class ThisElementData(
        val id: String = "",
        val copy: String = "",
        override val keys: List<String> = listOf()
    ) : Data
}
