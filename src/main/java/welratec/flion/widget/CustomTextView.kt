/*
 * Text view that, when isAsteriskMark is on, appends " *" with a red asterisk each time text is
 * set. It also offers a way to format a template and colour the inserted value black.
 */
package welratec.flion.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

open class CustomTextView : AppCompatTextView {
    /**
     * Read during setText, so it must be set before text is assigned to take effect.
     */
    var isAsteriskMark: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // toString drops any spans the caller passed before the asterisk is added.
        super.setText(enableAsteriskMark(text?.toString()), type)
    }

    // Appends a red asterisk when the field is marked as required
    private fun enableAsteriskMark(text: CharSequence?): CharSequence? {
        return if (text != null && isAsteriskMark)
            try {
                val requiredText = "$text *"
                val string = SpannableString(getCharSequence(requiredText))
                // For "Name", the result is "Name *" of length 6, so only index 5, the asterisk,
                // is coloured.
                string.setSpan(ForegroundColorSpan(Color.RED), string.length - 1, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                string
            } catch (e: Exception) {
                e.printStackTrace()
                text
            }
        else text

    }

    fun spannableEstDistance(normalString: String, spannableString: String) {
        // For "Distance: %s km" and "12", the text becomes "Distance: 12 km" and the span covers
        // indexes 10 to 12. Only the first occurrence is coloured.
        val string = SpannableString(String.format(normalString, spannableString))
        val i = String.format(normalString, spannableString).indexOf(spannableString)
        string.setSpan(ForegroundColorSpan(Color.BLACK), i, i + spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Calling super skips the overriding setText, so no asterisk is added here.
        super.setText(string, TextView.BufferType.SPANNABLE)

    }

    private fun getCharSequence(cs: CharSequence): CharSequence {
        return cs
    }

}
