/*
 * Adapts handleWebPageAction to a (String)->Unit callback by capturing the Context it needs.
 */
package com.dalbevan.app2.rootapp

import android.content.Context

class WebPageActionHandler(
    private val context: Context
):(String)->Unit {
    override fun invoke(proposedUrl: String) {
        handleWebPageAction(
            context = context,
            url = proposedUrl
        )
    }
}
