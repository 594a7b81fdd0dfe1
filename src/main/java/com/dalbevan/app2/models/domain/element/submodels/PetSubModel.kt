/*
 * Immutable value describing one pet: its image, type, age, weight and yes/no traits such as
 * service animal or favorite.
 */
package com.dalbevan.app2.models.domain.element.submodels

/**
 * age is a String while weight is an Int, and neither is range-checked here.
 */
data class PetSubModel(
    val id: String,
    val name: String,
    val age: String,
    val weight: Int,
    val profileImage: ImageSubModel,
    val petType: String,
    val petTypeDescription: String,
    val isServiceAnimal: Boolean,
    val isHypoallergenic: Boolean,
    val isGoodWithDogs: Boolean,
    val isGoodWithCats: Boolean,
    val isGoodWithKids: Boolean,
    val isFavorite: Boolean,
)
