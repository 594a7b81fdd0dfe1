/*
 * Wraps one data record holding a request id, status and message.
 */
package com.dalridex.model.response

data class GenerateSmsCodeResponse(val data: Data) {

    data class Data(val requestId: String = "",
                    val status: Long = 0,
                    val message: String = "")
}
