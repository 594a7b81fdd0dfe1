/*
 * The shared contract for element payloads, each exposing a list of keys.
 */
package com.dalridex.model.response.element

interface Data {
    val keys: List<String>
}
