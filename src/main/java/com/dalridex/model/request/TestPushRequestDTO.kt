/*
 * Holds a test push request as eight required, mutable string fields.
 */
package com.dalridex.model.request

data class TestPushRequestDTO(
      var clientUserId: String
    , var content: String
    , var deeplink: String
    , var deliveryTime: String
    , var image: String
    , var subject: String
    , var tags: String
    , var type: String
)
