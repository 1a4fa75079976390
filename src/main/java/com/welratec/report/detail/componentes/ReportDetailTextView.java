package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welratec.report.detail.core.ReportTextViewSimple;

/**
 * A labelled value that is picked rather than typed: tapping the value, which shows an arrow, runs
 * the click set with setOnValueTextViewClick, unless the row is read-only.
 */
public class ReportDetailTextView extends ReportDetailRow {
    private final ReportTextViewSimple valueTextView;
    private View.OnClickListener onValueTextViewClick;
    private boolean readOnly;

    public ReportDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0.4f);
        valueTextView = new ReportTextViewSimple(context, null);
        valueTextView.setTextColor(valueTextColor);
        valueTextView.setGravity(Gravity.CENTER_VERTICAL);
        valueTextView.createView();
        valueTextView.setEndDrawable(true);
        valueTextView.setOnClickListener(view -> {
            if (!readOnly && onValueTextViewClick != null) onValueTextViewClick.onClick(view);
        });
        addRow(valueTextView);
    }

    public TextView getValueTextView() {
        return valueTextView;
    }

    public String getValueText() {
        return valueTextView.getText().toString();
    }

    public void setValueText(String valueText) {
        valueTextView.setText(valueText);
    }

    public void setOnValueTextViewClick(View.OnClickListener onValueTextViewClick) {
        this.onValueTextViewClick = onValueTextViewClick;
    }

    /**
     * A read-only value ignores taps and hides its arrow.
     */
    public void setReadOnlyMode(boolean readOnly) {
        setReadOnlyMode(readOnly, readOnly);
    }

    public void setReadOnlyMode(boolean readOnly, boolean hideArrow) {
        this.readOnly = readOnly;
        valueTextView.setEndDrawable(!hideArrow);
    }
}
