/*
 * Check box whose text, including text from XML, goes through RenameLabelUtility.setLabel before
 * display, because setText funnels into this override.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.welratec.report.utils.RenameLabelUtility

/**
 * Check box whose label passes through the label renaming, like CustomTextView.
 */
class CustomCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null stays null. Other text becomes a String first, so any spans in it are dropped.
        super.setText(if (text == null) null else RenameLabelUtility.setLabel(text.toString()), type)
    }
}
