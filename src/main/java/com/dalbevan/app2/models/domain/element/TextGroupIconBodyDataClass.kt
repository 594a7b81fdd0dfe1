/*
 * Flat holder of id, type, image and title view that is not an Element, has no defaults, and has
 * no body text or keys.
 */
package com.dalbevan.app2.models.domain.element

import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.TextViewSubModel

data class TextGroupIconBodyDataClass(
    val id: String,
    val type: String,
    val image: ImageSubModel,
    val titleTextView: TextViewSubModel
)
