/*
 * Lists nine kinds of input field, with STANDARD as the last.
 */
package com.dalbevan.electra.composables

enum class InputFieldType {
    FIRSTNAME,
    LASTNAME,
    EMAIL,
    ADDRESS,
    PASSWORD,
    SENTENCE,
    PHONE,
    NUMBER,
    STANDARD;
}
