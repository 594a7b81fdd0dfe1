/*
 * Wraps a text-change callback so that each new search string is forwarded to it unchanged.
 */
package com.dalbevan.electra.composables

internal class SearchValueAdapter(
    private val searchFieldValueChange: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        searchFieldValueChange(it)
    }
}
