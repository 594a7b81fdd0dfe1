/*
 * Holds a screen's state in Compose snapshot state, so composition that reads a value recomposes
 * when it changes. Loading flags, the element list and sticky footer, three error flags, the title
 * texts and an optional modal error are separate fields, and no rule ties them together.
 */
package com.dalbevan.app2.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalbevan.app2.models.domain.element.Element
import com.dalbevan.app2.screens.loggedout.ModalError

class TypicalScreenViewState {
    var initialLoadComplete by mutableStateOf(false)
    var isRefreshing by mutableStateOf(false)
    /**
     * Changes inside the list trigger recomposition; the var holding it is a plain property, so
     * assigning a new list does not.
     */
    var list: SnapshotStateList<Element> = mutableStateListOf()
    var stickyFooterElements: SnapshotStateList<Element> = mutableStateListOf()
    var networkError by mutableStateOf(false)
    var httpError by mutableStateOf(false)
    var genericError by mutableStateOf(false)
    var screenTitle by mutableStateOf("")
    var screenSubtitle by mutableStateOf("")
    var modalError: ModalError? by mutableStateOf(null)
}
