/*
 * An edit text for report detail fields that removes restricted characters from typed or pasted
 * input and caps its length. createView sets text size and horizontal padding from dimension
 * resources and installs the character filter followed by a length filter. Assigning length later
 * rebuilds the same pair with the new cap. Because the character filter comes first, the cap
 * counts only the characters that survive it.
 */
package com.welratec.report.detail.core

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.welratec.report.R
import com.welratec.report.detail.extra.BaseReportConstants

class ReportEditText(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatEditText(context, attributeSet) {

    // Cuts the input back when it contains one of the restricted characters
    private val inputFilter = InputFilter { source: CharSequence, start: Int, end: Int, _: Spanned, _: Int, _: Int ->
        for (i in start until end) {
            // The first restricted character found ends the scan, and the whole start..end range
            // is returned with every restricted character removed.
            if (String(BaseReportConstants.restrictCharacter).contains(source[i].toString(), false)) {
                // Keeps the source without any of the restricted characters.
                return@InputFilter source.subSequence(start, end).filterNot {
                    String(BaseReportConstants.restrictCharacter).contains(it.toString(), false)
                }
            }
        }
        // Returning null tells the framework to accept the source as typed, spans included.
        null
    }

    /**
     * Defaults to 100. Each assignment replaces the whole filters array rather than adding to it,
     * so filters set elsewhere are dropped.
     */
    var length: Int = 100
        set(value) {
            field = value
            filters = arrayOf<InputFilter>(inputFilter, InputFilter.LengthFilter(value))
        }

    fun createView() {
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getPixelValueFromDp(R.dimen.report_detail_text_view_size).toFloat()
        )
        val padding = getPixelValueFromDp(R.dimen.report_detail_text_view_padding)
        setPadding(padding, 0, padding, 0)
        // Uses the current length, so a value assigned before createView is kept.
        filters = arrayOf<InputFilter>(inputFilter, InputFilter.LengthFilter(length))
        background = null
    }

    private fun getPixelValueFromDp(dimenResourceId: Int): Int {
        // getDimension already returns pixels, and toInt truncates, so 14.7px becomes 14.
        return resources.getDimension(dimenResourceId).toInt()
    }

    fun setEditTextLines(editTextLines: Int) {
        setLines(editTextLines)
    }

}
