/*
 * Pairs a rule's display text with whether that rule is currently met.
 */
package com.dalbevan.electra.composables

data class RuleAndLabel (
    val ruleText: String,
    val ruleSatisfied: Boolean,
)
