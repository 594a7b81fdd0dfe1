/*
 * Wraps one PetSubModel in a data class whose pet can be reassigned.
 */
package com.dalridex.model.request

import com.dalridex.model.response.element.submodels.PetSubModel

data class PetAddEditRequestBodyDTO(var pet: PetSubModel)
