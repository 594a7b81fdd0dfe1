/*
 * Wraps one PassengerSubModel in a reassignable field of its own.
 */
package com.dalridex.model.request

import com.dalridex.model.response.element.submodels.PassengerSubModel

data class PassengerAddEditRequestBodyDTO(
    var passenger: PassengerSubModel
)
