/*
 * The two possible outcomes of a swipeable card: accepted or rejected.
 */
package com.dalbevan.electra.composables

enum class SwipeableCardResult {
    ACCEPTED, REJECTED
}
