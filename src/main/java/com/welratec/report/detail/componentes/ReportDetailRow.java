/*
 * Base layout for the labelled report rows. The constructor reads the label text, tooltip, colors
 * and asterisk flag from XML attributes and builds the label view. Each subclass then builds its
 * own value view and passes it to addRow. addRow places the label, a thin vertical line and the
 * value side by side, then adds a full-width divider underneath.
 */
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.welratec.report.R;
import com.welratec.report.detail.core.ReportTextView;
import com.welratec.report.detail.widget.TooltipBottomSheetDialog;

/**
 * Shared frame of ReportDetailTextView, ReportDetailEditText and ReportDetailCheckBox, built like
 * ReportDetailRadioButton: a row of label, vertical line and value, then a divider. Tapping the
 * label shows its tooltip text, when there is one.
 */
public abstract class ReportDetailRow extends LinearLayout {
    protected final ReportTextView labelTextView;
    /**
     * Resolved in the constructor before any subclass builds its value view, so subclasses can
     * apply it. Falls back to the report value color.
     */
    protected final int valueTextColor;
    /**
     * Fraction of the row width given to the label. addRow gives the value view the remainder.
     */
    private final float labelWeight;
    private String labelText;
    private String labelToolTipText;

    ReportDetailRow(Context context, AttributeSet attrs, float labelWeight) {
        super(context, attrs);
        this.labelWeight = labelWeight;
        setOrientation(VERTICAL);
        int labelTextColor;
        boolean asteriskMark;
        // The TypedArray is recycled in finally, so it is released even if reading an attribute
        // throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReportDetailRow);
        try {
            labelText = typedArray.getString(R.styleable.ReportDetailRow_labelText);
            labelToolTipText = typedArray.getString(R.styleable.ReportDetailRow_labelTooltipText);
            labelTextColor = typedArray.getColor(R.styleable.ReportDetailRow_labelTextColor,
                    ContextCompat.getColor(context, R.color.report_detail_label_text_color));
            valueTextColor = typedArray.getColor(R.styleable.ReportDetailRow_valueTextColor,
                    ContextCompat.getColor(context, R.color.report_detail_value_text_color));
            asteriskMark = typedArray.getBoolean(R.styleable.ReportDetailRow_labelAsteriskMark, false);
        } finally {
            typedArray.recycle();
        }
        labelTextView = new ReportTextView(context, null);
        // Width 0 with a weight lets the row's weightSum of 1 split the width by labelWeight
        // instead of by text length.
        labelTextView.setLayoutParams(new LayoutParams(0,
                (int) getResources().getDimension(R.dimen.cell_height), labelWeight));
        labelTextView.setTextColor(labelTextColor);
        // Set before the text, because ReportTextView adds the asterisk only while setting text.
        labelTextView.setAsteriskMark(asteriskMark);
        labelTextView.setText(labelText);
        labelTextView.setGravity(Gravity.CENTER_VERTICAL);
        labelTextView.createView();
        // The fields are read at tap time, so later setLabelText or setLabelTooltipText calls
        // change what the dialog shows.
        labelTextView.setOnClickListener(view -> {
            if (labelToolTipText != null && !labelToolTipText.isEmpty()) {
                // A null label is shown as an empty title.
                new TooltipBottomSheetDialog(context, labelText == null ? "" : labelText, labelToolTipText).show();
            }
        });
    }

    /**
     * Adds the row with the given value view, taking the width the label leaves, then the divider.
     */
    protected void addRow(View valueView) {
        // One thickness serves both as the vertical line's width and as the divider's height.
        int line = (int) getResources().getDimension(R.dimen.view_divider_height);
        int lineColor = ContextCompat.getColor(getContext(), R.color.report_detail_divider_color);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setWeightSum(1f);
        // The single label view is added here. A second addRow call would add a view that already
        // has a parent, which Android rejects.
        row.addView(labelTextView);
        View verticalLine = new View(getContext());
        verticalLine.setBackgroundColor(lineColor);
        row.addView(verticalLine, new LayoutParams(line, ViewGroup.LayoutParams.MATCH_PARENT));
        // With labelWeight 0.7 the value gets weight 0.3. The vertical line has a fixed width and
        // no weight, so the weights share only the space left after it.
        row.addView(valueView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f - labelWeight));
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View divider = new View(getContext());
        divider.setBackgroundColor(lineColor);
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, line));
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        labelTextView.setText(labelText);
    }

    public void setLabelTooltipText(String labelToolTipText) {
        // Only the field changes. A null or empty value makes later label taps do nothing.
        this.labelToolTipText = labelToolTipText;
    }
}
