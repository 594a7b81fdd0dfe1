/*
 * Common contract for the element models here: each exposes a type string.
 */
package com.dalbevan.app2.models.domain.element

interface Element {
    val type: String
}
