/*
 * Holds six reassignable strings describing a client, device, project and token.
 */
package com.dalridex.model.request

data class PushRegistrationRequestDTO(
    var clientUserId: String, var deviceId: String,
    var deviceName: String, var deviceType: String, var projectId: String, var token: String
)
