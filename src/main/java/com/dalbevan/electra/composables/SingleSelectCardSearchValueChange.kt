/*
 * Forwards each search text change, unchanged, to the wrapped callback.
 */
package com.dalbevan.electra.composables

class SingleSelectCardSearchValueChange(
    val searchFieldValueChange: (String) -> Unit
) : (String) -> Unit {
override fun invoke(item: String) {
    searchFieldValueChange(item)
}
}
