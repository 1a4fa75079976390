package welratec.flion.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import welratec.flion.R
import welratec.flion.extra.Constants

/**
 * Plain edit text that, like PasswordTextInputEditText, blocks the characters in Constants.chars
 * and caps the length (100, or the MyEditText attribute, 1000 when absent).
 */
class PasswordEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        var iMax = 100
        if (attrs != null) {
            val cs = context.theme.obtainStyledAttributes(attrs, R.styleable.MyEditText, 0, 0)
            try {
                iMax = cs.getInt(0, 1000)
            } finally {
                cs.recycle()
            }
        }
        val filter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (Constants.chars.concatToString().contains(source[i].toString())) {
                    return@InputFilter source.subSequence(start, end).filterNot { Constants.chars.concatToString().contains(it.toString()) }
                }
            }
            null
        }
        filters = arrayOf(filter, InputFilter.LengthFilter(iMax))
    }
}
