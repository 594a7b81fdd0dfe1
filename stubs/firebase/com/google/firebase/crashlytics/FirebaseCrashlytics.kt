// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (not served here): recorded
// exceptions go to the Android log under the tag "Crashlytics" and are kept in memory for reading back.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    val recordedExceptions: MutableList<Throwable> = mutableListOf()

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
        Log.w("Crashlytics", "recorded: ${throwable.message}", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
