/*
 * Wraps one question with its answer strings; every field has a default, so both classes construct
 * without arguments.
 */
package com.dalridex.model.request

data class SubmitProgressiveProfilingQuestionAndAnswerPostBody(
    var question: QuestionAndAnswers = QuestionAndAnswers()
) {
    data class QuestionAndAnswers(
        var question: String = "",
        var answers: List<String> = emptyList()
    )
}
