package welratec.flion.widget.slideDatePicker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TimePicker

/**
 * TimePicker that keeps its own swipes, so the enclosing ViewPager does not turn the page.
 */
class CustomTimePicker(context: Context, attrs: AttributeSet?) : TimePicker(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
