/*
 * Displays entered phone text with grouping punctuation and gives Compose an offset mapping that
 * keeps the cursor aligned between raw and displayed text.
 */
package com.dalbevan.electra.composables

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneNumberVisualTransformation : VisualTransformation{
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed =text.text
        var output = ""
        // Punctuation goes before the first character, after the third and after the sixth;
        // characters beyond the tenth are appended unchanged.
        for (i in trimmed.indices) {
            if (i==0) output += "("
            output += trimmed[i]
            if (i==2) output += ") "
            if (i==5) output +="-"
        }
        return TransformedText(AnnotatedString(output),object: OffsetMapping {

            override fun originalToTransformed(offset: Int): Int {
                // Raw offset 3 maps to 6, past "(123) "; offset 6 maps to 10, past the hyphen.
                if (offset ==0) return offset
                if (offset<3) return offset+1
                if (offset<6) return offset+3
                if (offset<=10) return offset+4
                return offset+4
            }

            // inverse of originalToTransformed for the "(123) 456-7890" layout
            override fun transformedToOriginal(offset: Int): Int {
                if (offset==0)return offset
                if (offset <=4) return offset -1
                // Positions on ") " snap back to raw offset 3.
                if (offset <=6)return 3
                if (offset <=9)return offset -3
                if (offset <=10)return 6
                return offset -4
            }
        }
        )
    }
}
