/*
 * A plain JUnit test, run without Robolectric, decodes a page JSON string with a Moshi instance
 * that knows two element subtypes. It checks that each element comes back as its own DTO class.
 */
package com.dalridex

import com.dalridex.model.response.Page
import com.dalridex.model.response.SuccessResponse
import com.dalridex.model.response.element.ButtonSingleCTAButtonDTO
import com.dalridex.model.response.element.Element
import com.dalridex.model.response.element.TextGroupbodycopysubcopyDTO
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class PageDecodingTest {
    /**
     * The polymorphic factory picks a subtype from each element's type field. It is added before
     * KotlinJsonAdapterFactory, so it handles Element rather than reflection doing so.
     */
    private val moshi = Moshi.Builder()
        .add(PolymorphicJsonAdapterFactory.of(Element::class.java, "type")
            .withSubtype(ButtonSingleCTAButtonDTO::class.java, "Button")
            .withSubtype(TextGroupbodycopysubcopyDTO::class.java, "TextGroupbodycopysubcopy"))
        .add(KotlinJsonAdapterFactory())
        .build()

    @Test
    fun pageWithSeveralElementTypesDecodes() {
        val json = """{"message":"ok","data":{"metadata":{},"elements":[
            {"type":"TextGroupbodycopysubcopy","data":{"id":"t","headline":"Hello","copy":"World"}},
            {"type":"Button","data":{"id":"b","button":{"title":"NEXT"}}}]}}"""
        // SuccessResponse is generic, so the adapter needs the full parameterized type
        // SuccessResponse<Page>.
        val type = Types.newParameterizedType(SuccessResponse::class.java, Page::class.java)
        val page = moshi.adapter<SuccessResponse<Page>>(type).fromJson(json)!!.data
        val text = page.elements[0] as TextGroupbodycopysubcopyDTO
        assertEquals("Hello", text.data.headline)
        assertEquals("NEXT", (page.elements[1] as ButtonSingleCTAButtonDTO).data.button.title)
    }
}
