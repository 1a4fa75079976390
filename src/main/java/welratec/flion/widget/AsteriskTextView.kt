package welratec.flion.widget

import android.content.Context
import android.util.AttributeSet
import com.welratec.report.detail.widget.CustomTextView

/**
 * Label of a required field: the report CustomTextView with its red asterisk always on.
 */
class AsteriskTextView(context: Context, attrs: AttributeSet?) : CustomTextView(context, attrs) {
    init {
        isAsteriskMark = true
        // The XML text was set before the flag, so it is set again to get the asterisk.
        text = text
    }
}
