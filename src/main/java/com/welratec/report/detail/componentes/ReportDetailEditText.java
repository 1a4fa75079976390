/*
 * A form row whose value is a typed ReportEditText beside the label. The label takes 0.4 of the
 * row width, leaving 0.6 for the field. The field uses the row's valueTextColor.
 */
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.welratec.report.detail.core.ReportEditText;

/**
 * A labelled value that is typed, in a ReportEditText.
 */
public class ReportDetailEditText extends ReportDetailRow {
    private final ReportEditText valueEditText;

    public ReportDetailEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0.4f);
        valueEditText = new ReportEditText(context, null);
        valueEditText.setTextColor(valueTextColor);
        valueEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        valueEditText.createView();
        addRow(valueEditText);
    }

    public ReportEditText getValueEditText() {
        return valueEditText;
    }

    public String getValueText() {
        // Gives an empty string rather than null when the field holds no text object, so callers
        // can compare or trim without a null check.
        return valueEditText.getText() == null ? "" : valueEditText.getText().toString();
    }

    public void setValueText(String valueText) {
        valueEditText.setText(valueText);
    }
}
