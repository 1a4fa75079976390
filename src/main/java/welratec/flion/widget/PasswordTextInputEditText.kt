/*
 * Builds a text field that strips the characters held in Constants.chars from any input and caps
 * its length. Every constructor ends in applyFilter, which installs the character filter followed
 * by a length filter. The limit comes from the MyEditText styleable when attributes reach
 * applyFilter, and is 100 otherwise.
 */
package welratec.flion.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import welratec.flion.R
import welratec.flion.extra.Constants

class PasswordTextInputEditText : TextInputEditText {
    constructor(context: Context) : super(context) {
        applyFilter(context, null)
    }

    constructor(context: Context, filter: InputFilter) : super(context) {
        applyFilter(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyFilter(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyFilter(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, filter: InputFilter) : super(context, attrs, defStyleAttr) {
        applyFilter(context, null)
    }

    constructor(context: Context, attrs: AttributeSet, filter: InputFilter) : super(context, attrs) {
        applyFilter(context, null)
    }

    private var iMax = 100
    /**
     * Scans the inserted range, and returning null accepts the text unchanged when no blocked
     * character is present. For example, pasting three characters whose middle one is blocked
     * inserts only the outer two.
     */
    internal var filter = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in start until end) {
            if (Constants.chars.concatToString().contains(source[i].toString())) {
                // Returns source without its blocked characters. For one typed blocked character that
                // inserts nothing.
                return@InputFilter source.subSequence(start, end).filterNot { Constants.chars.contains(it) }
            }
        }
        null
    }

    private fun applyFilter(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val cs = context.theme.obtainStyledAttributes(attrs, R.styleable.MyEditText, 0, 0)
            try {
                // Reads the styleable's first attribute, falling back to 1000 when the XML leaves
                // it unset; recycle runs even if reading fails.
                iMax = cs.getInt(0, 1000)
            } finally {
                cs.recycle()
            }
        }
        // setFilters replaces any filters set earlier, including one from an XML maxLength.
        val filters = arrayOf<InputFilter>(filter, InputFilter.LengthFilter(iMax))
        setFilters(filters)
    }
}
