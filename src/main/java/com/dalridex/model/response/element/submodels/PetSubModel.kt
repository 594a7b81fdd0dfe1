/*
 * Immutable pet profile record; every field has a default, so an instance can be built with no
 * arguments.
 */
package com.dalridex.model.response.element.submodels

/**
 * Only age and petTypeDescription accept null, and both default to an empty string rather than
 * null.
 */
data class PetSubModel(
    val id: String = "",
    val name: String = "",
    val age: String? = "",
    val weight: Int = 0,
    val profileImage: ImageSubModel = ImageSubModel(),
    val petType: String = "",
    val petTypeDescription: String? = "",
    val isServiceAnimal: Boolean = false,
    val isHypoallergenic: Boolean = false,
    val isGoodWithDogs: Boolean = false,
    val isGoodWithCats: Boolean = false,
    val isGoodWithKids: Boolean = false,
    val isFavorite: Boolean = false
)
