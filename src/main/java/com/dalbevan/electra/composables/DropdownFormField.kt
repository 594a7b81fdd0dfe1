package com.dalbevan.electra.composables

/**
 * A form field that opens a list of items. A chosen item can bring up a further dropdown, listed in
 * conditionalDropdowns under its key; webToCaseAssociatedData holds one (flight id, reservation id)
 * pair per item, in the order of items.
 */
data class DropdownFormField(
    val key: String = "",
    val label: String = "",
    val textValue: String = "",
    val optionalLeadingIconUrl: String = "",
    val optionalPlaceholderText: String = "",
    val items: List<String> = listOf(),
    val conditionalDropdowns: List<ConditionalDropdownFormField> = listOf(),
    val webToCaseAssociatedData: List<Pair<String, String>> = listOf(),
    val onTextValueChange: (String) -> Unit = {},
)
