/*
 * Models a checkbox with title and body text groups whose checked flag is Compose state, so
 * toggling it updates the UI; the other sub-pages embed it as a field.
 */
package com.dalbevan.app2.models.domain.element

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dalbevan.app2.models.domain.element.submodels.TextGroupSingleTextGroupSubModel

data class TextGroupCheckboxBodyCopyLink (
    override val type: String,
    val data: ThisElementData,
) : Element {
    /**
     * Every argument has a default, so a no-argument instance can be built; it starts unchecked.
     */
    class ThisElementData(
        val id: String = "",
        val titleTextGroup: TextGroupSingleTextGroupSubModel = TextGroupSingleTextGroupSubModel(),
        val copyTextGroup: TextGroupSingleTextGroupSubModel = TextGroupSingleTextGroupSubModel(),
        selected: Boolean = false,
        val keys: List<String> = emptyList(),
    ){
        var selected by mutableStateOf(selected)
    }
}
