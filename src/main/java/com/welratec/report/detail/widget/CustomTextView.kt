/*
 * A text view that passes every text assignment through RenameLabelUtility.setLabel and, when
 * isAsteriskMark is on, appends a red " *". The flag is read only inside setText, so it must be
 * set before the text, and changing it later leaves the shown text as it was. spannableEstDistance
 * skips both steps: it formats the renamed label with a value and colours that value black.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.welratec.report.utils.RenameLabelUtility

open class CustomTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    var isAsteriskMark: Boolean = false

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Every setText goes through the label rename and the optional asterisk; a null text
        // reaches setLabel as an empty string, and incoming spans are lost by toString.
        super.setText(enableAsteriskMark(RenameLabelUtility.setLabel(text?.toString() ?: "")), type)
    }

    private fun enableAsteriskMark(text: CharSequence?): CharSequence? {
        return if (text != null && isAsteriskMark) {
            try {
                // The template turns the text into a plain string before the marker is added; for
                // "Age" it gives "Age *" with the red span on 4..5. If anything throws, the
                // unmarked text is returned instead.
                val ssBuilder = SpannableString("$text *".getCharSequence())
                ssBuilder.setSpan(
                    ForegroundColorSpan(Color.RED),
                    ssBuilder.length - 1, ssBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssBuilder
            } catch (e: Exception) {
                e.printStackTrace()
                text
            }
        } else {
            text
        }
    }

    private fun CharSequence.getCharSequence(): CharSequence {
        return this
    }

    /**
     * The renamed label is used as a format string with spannableString as its argument, so the
     * label has to carry a matching placeholder.
     */
    fun spannableEstDistance(normalString: String, spannableString: String) {
        val text = "${RenameLabelUtility.setLabel(normalString)}"
        val s = String.format(text, spannableString)
        val builder = SpannableString(s)
        // Only the first occurrence is coloured, so a value that also appears earlier in the label
        // colours that earlier text.
        val i = s.indexOf(spannableString)
        builder.setSpan(
            ForegroundColorSpan(Color.BLACK),
            i,
            i + spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // super.setText skips this class's override, so no rename or asterisk is applied here.
        super.setText(builder, TextView.BufferType.SPANNABLE)
    }

}
