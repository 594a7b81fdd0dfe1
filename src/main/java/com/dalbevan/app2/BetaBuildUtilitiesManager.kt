/*
 * Groups three unrelated sets of helpers: a zzej implementation whose zza returns zzd() from the
 * object at zzoi.zza.zzb, Compose text-field slicing around the current selection, and logging
 * wrappers that prefix each tag with TransportRuntime. and write only when Log.isLoggable allows
 * the level.
 */
package com.dalbevan.app2

import android.content.Context
import android.util.Log

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

import com.google.android.gms.internal.measurement.zzoi
import com.google.android.gms.internal.measurement.zzoj
import com.google.android.gms.measurement.internal.zzej
import com.google.android.gms.measurement.internal.zzen

import kotlin.math.max
import kotlin.math.min

class BetaBuildUtilitiesManager() : zzej {

    constructor(context: Context) : this()

    override fun zza(): Any? {
        // Reading zzen.zzaP first makes sure zzen is initialized.
        zzen.zzaP
        return (zzoi.zza.zzb.zza() as zzoj).zzd()
    }

    companion object {

        @JvmField
        val instance = BetaBuildUtilitiesManager()

        /**
         * Uses selection.min so reversed selections work too; for hello world with the cursor at 6
         * and maxChars 3, the range is 3 to 6, giving lo and a space.
         */
        @JvmStatic
        fun getTextBeforeSelection(value: TextFieldValue, maxChars: Int): AnnotatedString =
            value.annotatedString.subSequence(
                startIndex = max(0, value.selection.min - maxChars),
                endIndex = value.selection.min
            )

        /**
         * The end is clamped to the text length, so selection max 9 with maxChars 5 on an
         * 11-character string yields indices 9 to 11.
         */
        @JvmStatic
        fun getTextAfterSelection(value: TextFieldValue, maxChars: Int): AnnotatedString =
            value.annotatedString.subSequence(
                startIndex = value.selection.max,
                endIndex = min(value.selection.max + maxChars, value.annotatedString.length)
            )

        @JvmStatic
        fun getTag(str: String?): String {
            return "TransportRuntime.$str"
        }

        /**
         * A collapsed selection gives an empty string.
         */
        @JvmStatic
        fun getSelectedText(value: TextFieldValue): AnnotatedString =
            value.annotatedString.subSequence(
                startIndex = value.selection.min,
                endIndex = value.selection.max
            )


        @JvmStatic
        fun e(logTag: String?, message: String?, e: Exception?) {
            val tag = getTag(logTag)
            // Level 6 is Log.ERROR and level 3 below is Log.DEBUG.
            if (Log.isLoggable(tag, 6)) {
                Log.e(tag, message, e)
            }
        }

        @JvmStatic
        fun d(formatArg: Any?, logTag: String?, message: String?) {
            val tag = getTag(logTag)
            if (Log.isLoggable(tag, 3)) {
                // Formatting runs only after the level check passes; a null message throws here.
                Log.d(tag, String.format(message!!, formatArg))
            }
        }
    }
}
