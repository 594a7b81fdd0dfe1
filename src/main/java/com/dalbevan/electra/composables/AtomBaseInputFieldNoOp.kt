/*
 * Defines a file-private lambda that does nothing when called and returns Unit.
 */
package com.dalbevan.electra.composables

private val AtomBaseInputFieldNoOp = {}
