package com.dalridex.model.response.element

interface Element {
    val type: String
    /**
     * Implementations narrow this to their own nested ThisElementData type.
     */
    val data: Data
}
