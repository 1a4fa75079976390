/*
 * Label view that can append a red asterisk to its text. Through createView, it also takes the
 * report text size, start alignment, side padding and a two-line limit with an end ellipsis. The
 * asterisk is added inside setText, so it appears on any text set while the flag is on.
 */
package com.welratec.report.detail.core

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.welratec.report.R

/**
 * Label of the report detail rows. With the asterisk mark on, every text set gets a red " *".
 */
class ReportTextView(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatTextView(context, attributeSet) {

    private var asteriskMark = false

    /**
     * Takes effect on the next text set.
     */
    fun setAsteriskMark(asteriskMark: Boolean) {
        this.asteriskMark = asteriskMark
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null text, or a cleared flag, passes through unchanged.
        if (text == null || !asteriskMark) {
            super.setText(text, type)
            return
        }
        // "Name" becomes "Name *" with only the star red. EXCLUSIVE_EXCLUSIVE keeps text placed
        // next to the star from taking its color.
        val builder = SpannableStringBuilder(text).append(" ")
        builder.append("*", ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        super.setText(builder, type)
    }

    fun createView() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.report_detail_text_view_size))
        textAlignment = TEXT_ALIGNMENT_VIEW_START
        val padding = resources.getDimension(R.dimen.report_detail_text_view_padding).toInt()
        setPadding(padding, 0, padding, 0)
        // Longer labels are cut after the second line, with an ellipsis at the end.
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }
}
