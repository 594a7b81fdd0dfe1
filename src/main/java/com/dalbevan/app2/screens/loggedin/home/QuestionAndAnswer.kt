/*
 * Holds one question text with its answer texts; both default empty.
 */
package com.dalbevan.app2.screens.loggedin.home

data class QuestionAndAnswer(var question: String = "", var answers: List<String> = emptyList())
