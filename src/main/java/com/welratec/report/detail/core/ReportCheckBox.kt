/*
 * Check box that, once createView runs, takes the report detail text size and horizontal padding,
 * with no vertical padding.
 */
package com.welratec.report.detail.core

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatCheckBox
import com.welratec.report.R

/**
 * Check box of ReportDetailCheckBox, sized like the other report detail texts.
 */
class ReportCheckBox(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatCheckBox(context, attributeSet) {

    fun createView() {
        // COMPLEX_UNIT_PX stops the already converted dimension from being scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.report_detail_text_view_size))
        val padding = resources.getDimension(R.dimen.report_detail_text_view_padding).toInt()
        setPadding(padding, 0, padding, 0)
    }
}
