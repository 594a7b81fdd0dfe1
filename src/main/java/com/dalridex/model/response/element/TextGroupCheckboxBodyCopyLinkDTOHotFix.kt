/*
 * Holds the checkbox fields flat, with no type wrapper, keys, or enabled and error flags, and
 * gives every field a default.
 */
package com.dalridex.model.response.element

import com.dalridex.model.response.element.submodels.TextGroupSingleTextGroupSubModel

data class TextGroupCheckboxBodyCopyLinkDTOHotFix(
    val id: String = "",
    val titleTextGroup: TextGroupSingleTextGroupSubModel = TextGroupSingleTextGroupSubModel(),
    val copyTextGroup: TextGroupSingleTextGroupSubModel = TextGroupSingleTextGroupSubModel(),
    val isPreselected: Boolean = false
)
