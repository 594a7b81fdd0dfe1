/*
 * A single shared, stateless no-argument function whose invocation does nothing.
 */
package com.dalbevan.electra.composables

object SingleSelectCardNoOpAction : () -> Unit {
override fun invoke() {

}
}
