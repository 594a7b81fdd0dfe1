/*
 * Describes one selectable section: icon, label, the composable drawn as its page, and a mutable
 * selection state.
 */
package com.dalbevan.electra.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

data class SectionIconAndTextAndPageContent(
    val sectionIconImage : ImageDataClass,
    val sectionText : String,
    var sectionPageContent : @Composable () -> Unit,
    var isSelected : MutableState<Boolean>,
)
