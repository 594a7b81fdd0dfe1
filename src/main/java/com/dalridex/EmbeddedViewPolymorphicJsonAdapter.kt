package com.dalridex

import com.dalridex.model.response.element.TextGroupbodycopysubcopyDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Moshi adapter that never returns the real embedded view; every object it reads becomes a
 * placeholder text element.
 */
class EmbeddedViewPolymorphicJsonAdapter : JsonAdapter<Any>() {

    // Unknown embedded views are replaced by a text element naming the type that could not be parsed.
    override fun fromJson(reader: JsonReader): Any {
        // Throws if the next token is not an object, JSON null included.
        reader.beginObject()
        var typeString = ""
        // The whole object is consumed, leaving the reader after it; if "type" appears twice, the
        // last value wins.
        while (reader.hasNext()) {
            // A numeric type is read as its text, while any other non-string value makes
            // nextString throw.
            when (reader.nextName()) {
                "type" -> typeString = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // A missing or blank type shows a fixed marker in place of an empty subCopy.
        return TextGroupbodycopysubcopyDTO(
            type = "TextGroupbodycopysubcopy",
            data = TextGroupbodycopysubcopyDTO.ThisElementData(
                id = "id",
                alignmentState = "left",
                headline = "Parse failure:",
                copy = typeString.ifBlank { "[EMPTY type STRING]" }
            )
        )
    }

    // Serialization is not supported; nothing is written.
    override fun toJson(writer: JsonWriter, value: Any?) {
    }
}
