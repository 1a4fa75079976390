/*
 * A label view for report details that can show a direction-aware arrow at its end and a red
 * asterisk after its text. createView sets the size, the padding and start alignment, limits the
 * text to two lines ending in an ellipsis, and reapplies the arrow from isEndDrawable. Both flags
 * act as soon as they are assigned. isEndDrawable swaps the compound drawables, and isAsteriskMark
 * appends or strips the marker on the text already shown, so the text should be set before the
 * asterisk is turned on.
 */
package com.welratec.report.detail.core

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.LayoutDirection
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.welratec.report.R

class ReportTextViewSimple(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatTextView(context, attributeSet) {

    var isEndDrawable: Boolean = false
        set(value) {
            field = value
            setTextViewEndDrawable(value)
        }

    var isAsteriskMark: Boolean = false
        set(value) {
            field = value
            if (value) {
                enableAsteriskMark()
            } else {
                // Removes every "*" in the text, including any that belonged to the label, and
                // toString drops the red span. The space added before the marker stays.
                text = text.toString().replace("*", "")
            }
        }

    fun createView() {
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getPixelValueFromDp(R.dimen.report_detail_text_view_size).toFloat()
        )
        textAlignment = TEXT_ALIGNMENT_VIEW_START
        val padding = getPixelValueFromDp(R.dimen.report_detail_text_view_padding)
        setPadding(padding, 0, padding, 0)
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        setTextViewEndDrawable(isEndDrawable)
    }

    private fun getPixelValueFromDp(dimenResourceId: Int): Int {
        return resources.getDimension(dimenResourceId).toInt()
    }

    private fun setTextViewEndDrawable(isEndDrawable: Boolean) {
        if (isEndDrawable) {
            // The side follows the layout direction of the resources configuration: LTR puts
            // ic_arrow on the right, and any other direction puts ic_arrow_rtl on the left.
            if (resources.configuration.layoutDirection == LayoutDirection.LTR) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow, 0)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_rtl, 0, 0, 0)
            }
        } else {
            // All zeros clear the drawables on all four sides.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Appends " *" to whatever text is shown. Nothing checks for an existing marker, so each
     * assignment of true adds one more.
     */
    private fun enableAsteriskMark() {
        val builder = SpannableStringBuilder()
        try {
            builder.append(this.text)
            builder.append(" ")
            // start points past the space, so only the asterisk is red; for "Name" the result is
            // "Name *" with the span on 5..6.
            val start = builder.length
            builder.append("*")
            val end = builder.length
            builder.setSpan(
                ForegroundColorSpan(Color.RED),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = builder
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
