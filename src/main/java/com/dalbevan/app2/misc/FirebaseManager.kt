/*
 * Holds an optional Context and defines no members that use it.
 */
package com.dalbevan.app2.misc

import android.content.Context

class FirebaseManager(private val context: Context?) {
}
